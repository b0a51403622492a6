/*
 * Binds the bottom_view_card_details layout to typed references. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up each of 29 child views by resource id,
 * then passes them, with the root cast to RelativeLayout, into the constructor. The instance keeps
 * the views in public final fields and returns the root from getRoot. Callers either go through
 * inflate or call bind on a tree they already inflated. Both paths fail with a
 * NullPointerException naming the first id bind cannot find, so bind never returns a partly filled
 * instance.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

/**
 * The unprefixed fields and the vertical-prefixed fields form two parallel sets whose names match
 * by role: name, card number, cvv, valid-till label and value, eye, copy, card image and progress
 * bar. Only the vertical set has verticaltxtload. Only the unprefixed set has the header, timer,
 * cross, animation and the four rlt container views.
 */
public final class BottomViewCardDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This field is named exactly like the android.widget.ProgressBar type. Java keeps variable and
   * type names apart, so declarations such as the verticalProgressBar one in bind still resolve to
   * the type even while a local of this name is in scope.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final ShapeableImageView imgcardview;

  @NonNull
  public final ImageView imgcopy;

  @NonNull
  public final RelativeLayout rltCard;

  @NonNull
  public final RelativeLayout rltVerticalCard;

  @NonNull
  public final RelativeLayout rltcards;

  @NonNull
  public final RelativeLayout rlttop;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderTittle;

  @NonNull
  public final CustomYesPay_SDK_TextView txtName;

  @NonNull
  public final CustomYesPay_SDK_TextView txtcardnumber;

  @NonNull
  public final CustomYesPay_SDK_TextView txtcvv;

  @NonNull
  public final CustomYesPay_SDK_TextView txtlabelcvv;

  @NonNull
  public final CustomYesPay_SDK_TextView txtlabelvalidtill;

  @NonNull
  public final CustomYesPay_SDK_TextView txttimer;

  @NonNull
  public final CustomYesPay_SDK_TextView txtvalidtill;

  @NonNull
  public final ProgressBar verticalProgressBar;

  @NonNull
  public final ImageView verticalimgEye;

  @NonNull
  public final ShapeableImageView verticalimgcardview;

  /**
   * imgcopy is an ImageView, but this copy view is a CustomYesPay_SDK_TextView, so code that
   * handles both copy views cannot treat them as one type.
   */
  @NonNull
  public final CustomYesPay_SDK_TextView verticalimgcopy;

  @NonNull
  public final CustomYesPay_SDK_TextView verticaltxtName;

  @NonNull
  public final CustomYesPay_SDK_TextView verticaltxtcardnumber;

  @NonNull
  public final CustomYesPay_SDK_TextView verticaltxtcvv;

  @NonNull
  public final CustomYesPay_SDK_TextView verticaltxtlabelcvv;

  @NonNull
  public final CustomYesPay_SDK_TextView verticaltxtlabelvalidtill;

  @NonNull
  public final CustomYesPay_SDK_TextView verticaltxtload;

  @NonNull
  public final CustomYesPay_SDK_TextView verticaltxtvalidtill;

  /**
   * Stores the given views as they are, with no lookup or null check of its own. bind is the path
   * that confirms each view was found before calling this.
   */
  public BottomViewCardDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull LottieAnimationView animationView,
      @NonNull ImageView imgCross, @NonNull ImageView imgEye,
      @NonNull ShapeableImageView imgcardview, @NonNull ImageView imgcopy,
      @NonNull RelativeLayout rltCard, @NonNull RelativeLayout rltVerticalCard,
      @NonNull RelativeLayout rltcards, @NonNull RelativeLayout rlttop,
      @NonNull CustomYesPay_SDK_TextView txtHeaderTittle, @NonNull CustomYesPay_SDK_TextView txtName,
      @NonNull CustomYesPay_SDK_TextView txtcardnumber, @NonNull CustomYesPay_SDK_TextView txtcvv,
      @NonNull CustomYesPay_SDK_TextView txtlabelcvv,
      @NonNull CustomYesPay_SDK_TextView txtlabelvalidtill,
      @NonNull CustomYesPay_SDK_TextView txttimer, @NonNull CustomYesPay_SDK_TextView txtvalidtill,
      @NonNull ProgressBar verticalProgressBar, @NonNull ImageView verticalimgEye,
      @NonNull ShapeableImageView verticalimgcardview,
      @NonNull CustomYesPay_SDK_TextView verticalimgcopy,
      @NonNull CustomYesPay_SDK_TextView verticaltxtName,
      @NonNull CustomYesPay_SDK_TextView verticaltxtcardnumber,
      @NonNull CustomYesPay_SDK_TextView verticaltxtcvv,
      @NonNull CustomYesPay_SDK_TextView verticaltxtlabelcvv,
      @NonNull CustomYesPay_SDK_TextView verticaltxtlabelvalidtill,
      @NonNull CustomYesPay_SDK_TextView verticaltxtload,
      @NonNull CustomYesPay_SDK_TextView verticaltxtvalidtill) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.animationView = animationView;
    this.imgCross = imgCross;
    this.imgEye = imgEye;
    this.imgcardview = imgcardview;
    this.imgcopy = imgcopy;
    this.rltCard = rltCard;
    this.rltVerticalCard = rltVerticalCard;
    this.rltcards = rltcards;
    this.rlttop = rlttop;
    this.txtHeaderTittle = txtHeaderTittle;
    this.txtName = txtName;
    this.txtcardnumber = txtcardnumber;
    this.txtcvv = txtcvv;
    this.txtlabelcvv = txtlabelcvv;
    this.txtlabelvalidtill = txtlabelvalidtill;
    this.txttimer = txttimer;
    this.txtvalidtill = txtvalidtill;
    this.verticalProgressBar = verticalProgressBar;
    this.verticalimgEye = verticalimgEye;
    this.verticalimgcardview = verticalimgcardview;
    this.verticalimgcopy = verticalimgcopy;
    this.verticaltxtName = verticaltxtName;
    this.verticaltxtcardnumber = verticaltxtcardnumber;
    this.verticaltxtcvv = verticaltxtcvv;
    this.verticaltxtlabelcvv = verticaltxtlabelcvv;
    this.verticaltxtlabelvalidtill = verticaltxtlabelvalidtill;
    this.verticaltxtload = verticaltxtload;
    this.verticaltxtvalidtill = verticaltxtvalidtill;
  }

  /**
   * Returns the RelativeLayout that bind received as its root, which is the top of the whole
   * inflated tree, not one of the card containers.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent-derived LayoutParams and stays
   * unattached. The caller must add getRoot to a container itself.
   */
  @NonNull
  public static BottomViewCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomViewCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent, when given, only supplies LayoutParams for the root.
    // Attaching is done by the explicit addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_view_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 29 child views in a fixed order, each through ViewBindings.findChildViewById,
   * which searches beneath rootView and returns null when no view carries the id. The first null
   * leaves the labelled block with id still set to the failed lookup, and every later lookup is
   * skipped.
   */
  @NonNull
  public static BottomViewCardDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the block so the code after it can read which id was being looked up when
    // the break happened.
    int id;
    missingId: {
      id = R.id.ProgressBar;
      ProgressBar ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Several resource ids use underscores where their fields do not: img_cross for imgCross,
      // img_eye, rlt_card, rlt_vertical_card and verticalimg_eye. Renaming an id in the layout
      // requires both this reference and the matching field to follow.
      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.img_eye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.imgcardview;
      ShapeableImageView imgcardview = ViewBindings.findChildViewById(rootView, id);
      if (imgcardview == null) {
        break missingId;
      }

      id = R.id.imgcopy;
      ImageView imgcopy = ViewBindings.findChildViewById(rootView, id);
      if (imgcopy == null) {
        break missingId;
      }

      id = R.id.rlt_card;
      RelativeLayout rltCard = ViewBindings.findChildViewById(rootView, id);
      if (rltCard == null) {
        break missingId;
      }

      id = R.id.rlt_vertical_card;
      RelativeLayout rltVerticalCard = ViewBindings.findChildViewById(rootView, id);
      if (rltVerticalCard == null) {
        break missingId;
      }

      id = R.id.rltcards;
      RelativeLayout rltcards = ViewBindings.findChildViewById(rootView, id);
      if (rltcards == null) {
        break missingId;
      }

      id = R.id.rlttop;
      RelativeLayout rlttop = ViewBindings.findChildViewById(rootView, id);
      if (rlttop == null) {
        break missingId;
      }

      id = R.id.txtHeaderTittle;
      CustomYesPay_SDK_TextView txtHeaderTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTittle == null) {
        break missingId;
      }

      id = R.id.txtName;
      CustomYesPay_SDK_TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtcardnumber;
      CustomYesPay_SDK_TextView txtcardnumber = ViewBindings.findChildViewById(rootView, id);
      if (txtcardnumber == null) {
        break missingId;
      }

      id = R.id.txtcvv;
      CustomYesPay_SDK_TextView txtcvv = ViewBindings.findChildViewById(rootView, id);
      if (txtcvv == null) {
        break missingId;
      }

      id = R.id.txtlabelcvv;
      CustomYesPay_SDK_TextView txtlabelcvv = ViewBindings.findChildViewById(rootView, id);
      if (txtlabelcvv == null) {
        break missingId;
      }

      id = R.id.txtlabelvalidtill;
      CustomYesPay_SDK_TextView txtlabelvalidtill = ViewBindings.findChildViewById(rootView, id);
      if (txtlabelvalidtill == null) {
        break missingId;
      }

      id = R.id.txttimer;
      CustomYesPay_SDK_TextView txttimer = ViewBindings.findChildViewById(rootView, id);
      if (txttimer == null) {
        break missingId;
      }

      id = R.id.txtvalidtill;
      CustomYesPay_SDK_TextView txtvalidtill = ViewBindings.findChildViewById(rootView, id);
      if (txtvalidtill == null) {
        break missingId;
      }

      id = R.id.verticalProgressBar;
      ProgressBar verticalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalProgressBar == null) {
        break missingId;
      }

      id = R.id.verticalimg_eye;
      ImageView verticalimgEye = ViewBindings.findChildViewById(rootView, id);
      if (verticalimgEye == null) {
        break missingId;
      }

      id = R.id.verticalimgcardview;
      ShapeableImageView verticalimgcardview = ViewBindings.findChildViewById(rootView, id);
      if (verticalimgcardview == null) {
        break missingId;
      }

      id = R.id.verticalimgcopy;
      CustomYesPay_SDK_TextView verticalimgcopy = ViewBindings.findChildViewById(rootView, id);
      if (verticalimgcopy == null) {
        break missingId;
      }

      id = R.id.verticaltxtName;
      CustomYesPay_SDK_TextView verticaltxtName = ViewBindings.findChildViewById(rootView, id);
      if (verticaltxtName == null) {
        break missingId;
      }

      id = R.id.verticaltxtcardnumber;
      CustomYesPay_SDK_TextView verticaltxtcardnumber = ViewBindings.findChildViewById(rootView, id);
      if (verticaltxtcardnumber == null) {
        break missingId;
      }

      id = R.id.verticaltxtcvv;
      CustomYesPay_SDK_TextView verticaltxtcvv = ViewBindings.findChildViewById(rootView, id);
      if (verticaltxtcvv == null) {
        break missingId;
      }

      id = R.id.verticaltxtlabelcvv;
      CustomYesPay_SDK_TextView verticaltxtlabelcvv = ViewBindings.findChildViewById(rootView, id);
      if (verticaltxtlabelcvv == null) {
        break missingId;
      }

      id = R.id.verticaltxtlabelvalidtill;
      CustomYesPay_SDK_TextView verticaltxtlabelvalidtill = ViewBindings.findChildViewById(rootView, id);
      if (verticaltxtlabelvalidtill == null) {
        break missingId;
      }

      id = R.id.verticaltxtload;
      CustomYesPay_SDK_TextView verticaltxtload = ViewBindings.findChildViewById(rootView, id);
      if (verticaltxtload == null) {
        break missingId;
      }

      id = R.id.verticaltxtvalidtill;
      CustomYesPay_SDK_TextView verticaltxtvalidtill = ViewBindings.findChildViewById(rootView, id);
      if (verticaltxtvalidtill == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The cast requires the layout's root element to
      // be a RelativeLayout; otherwise a ClassCastException is thrown here instead of the
      // missing-view error.
      return new BottomViewCardDetailsBinding((RelativeLayout) rootView, ProgressBar, animationView,
          imgCross, imgEye, imgcardview, imgcopy, rltCard, rltVerticalCard, rltcards, rlttop,
          txtHeaderTittle, txtName, txtcardnumber, txtcvv, txtlabelcvv, txtlabelvalidtill, txttimer,
          txtvalidtill, verticalProgressBar, verticalimgEye, verticalimgcardview, verticalimgcopy,
          verticaltxtName, verticaltxtcardnumber, verticaltxtcvv, verticaltxtlabelcvv,
          verticaltxtlabelvalidtill, verticaltxtload, verticaltxtvalidtill);
    }
    // Turns the failing id into its full resource name for the message. For example, if the layout
    // lacks img_eye, the lookups for ProgressBar, animationView and img_cross succeed. The fourth
    // breaks out with id equal to R.id.img_eye, the exception names that entry, and nothing after
    // it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
