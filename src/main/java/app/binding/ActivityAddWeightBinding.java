/*
 * Abstract base for the add-weight screen's binding. It holds final references to the 28 views
 * that the subclass pulls out of the inflated layout, plus a nullable view model. The subclass
 * constructor casts each mapped slot and passes it here in parameter order. This constructor
 * stores each argument in the field of the same name, so the argument order in the subclass alone
 * decides which view each field holds.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import form.AddWeightViewModel;

/**
 * Fields are public and final. Screens read views straight from these fields after construction,
 * and they can't be replaced later.
 */
public abstract class ActivityAddWeightBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectDate;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final LinearLayout llAddWeight;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout footerPanel;

  /**
   * The four SeekBars are consecutive parameters of the same type. Swapping two arguments in the
   * subclass still compiles but hands each field the other control.
   */
  @NonNull
  public final SeekBar seekBarRed;

  @NonNull
  public final SeekBar seekBarGreen;

  @NonNull
  public final SeekBar seekBlue;

  @NonNull
  public final SeekBar seekBarAlpha;

  /**
   * label1 to label12 are twelve TextView parameters in a row, so the same rule holds: the slot
   * passed in each position, not the name, picks the view.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  /**
   * Written only through the subclass's setViewModel. Null means no model has been set yet, which
   * is also the starting value.
   */
  @Nullable
  protected AddWeightViewModel viewModel;

  /**
   * The parameters are positional. Adding, removing or reordering one means changing the
   * subclass's super call in step, or views land in the wrong fields or a cast fails.
   */
  protected ActivityAddWeightBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout headerLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView dateView, @NonNull TextView countView,
      @NonNull FrameLayout overlayFrame, @NonNull ImageView ivBack, @NonNull ImageView ivSelectDate,
      @NonNull RelativeLayout panelLayout, @NonNull LinearLayout llAddWeight,
      @NonNull ConstraintLayout rootLayout, @NonNull RelativeLayout footerPanel,
      @NonNull SeekBar seekBarRed, @NonNull SeekBar seekBarGreen, @NonNull SeekBar seekBlue,
      @NonNull SeekBar seekBarAlpha, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8,
      @NonNull TextView label9, @NonNull TextView label10, @NonNull TextView label11,
      @NonNull TextView label12) {
    // ViewDataBinding's setup runs before any field is assigned. The localFieldCount passed by the
    // subclass is 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.countView = countView;
    this.overlayFrame = overlayFrame;
    this.ivBack = ivBack;
    this.ivSelectDate = ivSelectDate;
    this.panelLayout = panelLayout;
    this.llAddWeight = llAddWeight;
    this.rootLayout = rootLayout;
    this.footerPanel = footerPanel;
    this.seekBarRed = seekBarRed;
    this.seekBarGreen = seekBarGreen;
    this.seekBlue = seekBlue;
    this.seekBarAlpha = seekBarAlpha;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
  }

}
