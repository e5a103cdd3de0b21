/*
 * Abstract holder for the weight result screen. It keeps nineteen views, each passed in by the
 * subclass constructor and assigned once to a public final field. It also has a nullable
 * ResultWeightViewModel that the subclass fills through setViewModel. The views are layouts, image
 * views, text views and a MultiColorSeekBar from the app's own view package.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import bodymetric.ResultWeightViewModel;
import com.elvora.stracker.bodydiary.utils.view.MultiColorSeekBar;

/**
 * Holds the weight result screen's views: the summary figures, the gauge with its marker, the
 * empty-state panel, the ad frame and the three buttons. The view model may be null.
 */
public abstract class ActivityResultWeightBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * MultiColorSeekBar is a custom view type, so the slot that feeds this field must hold that
   * class or the subclass's cast fails.
   */
  @NonNull
  public final MultiColorSeekBar colorSeekBar;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView infoText7;

  @NonNull
  public final TextView infoText8;

  @NonNull
  public final TextView infoText9;

  @NonNull
  public final TextView infoText10;

  @NonNull
  public final TextView infoText11;

  @NonNull
  public final TextView infoText12;

  @NonNull
  public final TextView infoText13;

  @NonNull
  public final TextView infoText14;

  /**
   * There is no infoText15 field; the numbering goes from 14 to 16.
   */
  @NonNull
  public final TextView infoText16;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final TextView thirdButton;

  @Nullable
  protected ResultWeightViewModel viewModel;

  /**
   * The argument order must match the subclass's casts of slots 1 to 19. Many parameters share the
   * TextView type, so a swap still compiles but puts views in the wrong fields.
   */
  protected ActivityResultWeightBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FrameLayout containerFrame,
      @NonNull LinearLayout fourthLinearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull MultiColorSeekBar colorSeekBar,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull TextView infoText7,
      @NonNull TextView infoText8, @NonNull TextView infoText9, @NonNull TextView infoText10,
      @NonNull TextView infoText11, @NonNull TextView infoText12, @NonNull TextView infoText13,
      @NonNull TextView infoText14, @NonNull TextView infoText16, @NonNull TextView firstButton,
      @NonNull TextView secondButton, @NonNull TextView thirdButton) {
    // Java requires super first, and ViewDataBinding receives the component, the root and the
    // local field count here.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFrame = containerFrame;
    this.fourthLinearLayout = fourthLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.contentLayout = contentLayout;
    this.colorSeekBar = colorSeekBar;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.infoText7 = infoText7;
    this.infoText8 = infoText8;
    this.infoText9 = infoText9;
    this.infoText10 = infoText10;
    this.infoText11 = infoText11;
    this.infoText12 = infoText12;
    this.infoText13 = infoText13;
    this.infoText14 = infoText14;
    this.infoText16 = infoText16;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }
}
