package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import player.PlayerViewModel;

/**
 * Base for the player layout. It holds the public view references that PlayerBinding hands over
 * from its mapped slots, plus the model it is given.
 */
public abstract class AbstractPlayerBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView authorText;
    public final TextView summaryText;
    public final FrameLayout coverFrame;
    public final ImageView coverImage;
    public final ImageView avatarImage;
    public final RelativeLayout menuLayout;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;
    public final ConstraintLayout rootLayout;
    public final RelativeLayout bottomBar;
    public final SeekBar volumeSeekBar;
    public final SeekBar brightnessSeekBar;
    public final SeekBar speedSeekBar;
    public final SeekBar progressSeekBar;
    public final TextView timeText;
    public final TextView durationText;
    public final TextView chapterText;
    public final TextView bitrateText;
    public final TextView resolutionText;
    public final TextView statusText;
    /**
     * Set through PlayerBinding.setModel and never read in this class.
     */
    protected PlayerViewModel model;

    /**
     * localFieldCount goes straight to ViewDataBinding. The views are stored as given, with no
     * checks beyond their declared types. This parameter order fixes the order in which a subclass
     * must pass its cast slots; a swap either throws on the cast or binds the wrong view.
     */
    protected AbstractPlayerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, TextView titleText, TextView subtitleText, TextView dateText, TextView authorText, TextView summaryText, FrameLayout coverFrame, ImageView coverImage, ImageView avatarImage, RelativeLayout menuLayout, LinearLayout leftColumn, LinearLayout rightColumn, ConstraintLayout rootLayout, RelativeLayout bottomBar, SeekBar volumeSeekBar, SeekBar brightnessSeekBar, SeekBar speedSeekBar, SeekBar progressSeekBar, TextView timeText, TextView durationText, TextView chapterText, TextView bitrateText, TextView resolutionText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.summaryText = summaryText;
        this.coverFrame = coverFrame;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.menuLayout = menuLayout;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.rootLayout = rootLayout;
        this.bottomBar = bottomBar;
        this.volumeSeekBar = volumeSeekBar;
        this.brightnessSeekBar = brightnessSeekBar;
        this.speedSeekBar = speedSeekBar;
        this.progressSeekBar = progressSeekBar;
        this.timeText = timeText;
        this.durationText = durationText;
        this.chapterText = chapterText;
        this.bitrateText = bitrateText;
        this.resolutionText = resolutionText;
        this.statusText = statusText;
    }
}
