/*
 * Holds typed references to the views of the bottom_view_card_details layout. There is one
 * unprefixed set of card views and a parallel set whose names start with vertical. A caller gets
 * an instance from inflate, which builds the tree and hands it to bind, or from bind directly on a
 * tree inflated elsewhere. bind looks up each id in a fixed order and either passes all
 * twenty-nine views plus the root to the constructor or throws naming the first id it could not
 * find. A binding built that way therefore never holds a null view. No other state is kept, and
 * getRoot returns the root view bind received.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every public field is
 * final and is set once, in the constructor.
 */
public final class BottomViewCardDetailsBinding implements ViewBinding {
  /**
   * The same object passed to bind, which casts it to RelativeLayout, so the layout's outermost
   * view must be of that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field shares its name with its type; Java keeps them apart because a declaration's type
   * position is read only as a type name.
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

  /**
   * Looked up under the id rlt_vertical_card. Ids with underscores map to camel-case field names,
   * as img_cross, img_eye and verticalimg_eye also do, so a renamed id must be changed in bind as
   * well.
   */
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
   * Unlike imgcopy, which is an ImageView, this view is typed as a CustomYesPay_SDK_TextView, and
   * the layout must declare it so.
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
   * Stores each reference as given without any check; the NonNull annotations are read by tooling
   * only, so calling this constructor directly, rather than through bind, can leave null fields.
   */
  public BottomViewCardDetailsBinding(@NonNull RelativeLayout rootView,
                                       @NonNull ProgressBar ProgressBar, @NonNull LottieAnimationView animationView,
                                       @NonNull ImageView imgCross, @NonNull ImageView imgEye, @NonNull ShapeableImageView imgcardview,
                                       @NonNull ImageView imgcopy, @NonNull RelativeLayout rltCard,
                                       @NonNull RelativeLayout rltVerticalCard, @NonNull RelativeLayout rltcards,
                                       @NonNull RelativeLayout rlttop, @NonNull CustomYesPay_SDK_TextView txtHeaderTittle,
                                       @NonNull CustomYesPay_SDK_TextView txtName,
                                       @NonNull CustomYesPay_SDK_TextView txtcardnumber,
                                       @NonNull CustomYesPay_SDK_TextView txtcvv,
                                       @NonNull CustomYesPay_SDK_TextView txtlabelcvv,
                                       @NonNull CustomYesPay_SDK_TextView txtlabelvalidtill,
                                       @NonNull CustomYesPay_SDK_TextView txttimer,
                                       @NonNull CustomYesPay_SDK_TextView txtvalidtill,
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
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root as a
   * layout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is unattached and the root's own layout_ attributes are
   * not turned into layout parameters.
   */
  @NonNull
  public static BottomViewCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomViewCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build the root's
    // layout parameters from it, while attaching is done separately below.
    View root = inflater.inflate(R.layout.bottom_view_card_details, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then finds a view missing, it throws after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree holding these ids. findViewById searches rootView and all its descendants,
   * and the cast in the final return throws ClassCastException unless rootView itself is a
   * RelativeLayout.
   */
  @NonNull
  public static BottomViewCardDetailsBinding bind(@NonNull View rootView) {
    // Always holds the last id looked up, so after a break it identifies the view that was
    // missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path without nesting;
    // the block ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.ProgressBar;
      ProgressBar ProgressBar = rootView.findViewById(id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = rootView.findViewById(id);
      if (imgCross == null) {
        break missingId;
      }

      // Example: if the layout had ProgressBar, animationView and img_cross but no img_eye, this
      // fourth check breaks with id set to the img_eye id. The lookups after it never run, so only
      // the first missing view is reported.
      id = R.id.img_eye;
      ImageView imgEye = rootView.findViewById(id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.imgcardview;
      ShapeableImageView imgcardview = rootView.findViewById(id);
      if (imgcardview == null) {
        break missingId;
      }

      id = R.id.imgcopy;
      ImageView imgcopy = rootView.findViewById(id);
      if (imgcopy == null) {
        break missingId;
      }

      id = R.id.rlt_card;
      RelativeLayout rltCard = rootView.findViewById(id);
      if (rltCard == null) {
        break missingId;
      }

      id = R.id.rlt_vertical_card;
      RelativeLayout rltVerticalCard = rootView.findViewById(id);
      if (rltVerticalCard == null) {
        break missingId;
      }

      id = R.id.rltcards;
      RelativeLayout rltcards = rootView.findViewById(id);
      if (rltcards == null) {
        break missingId;
      }

      id = R.id.rlttop;
      RelativeLayout rlttop = rootView.findViewById(id);
      if (rlttop == null) {
        break missingId;
      }

      id = R.id.txtHeaderTittle;
      CustomYesPay_SDK_TextView txtHeaderTittle = rootView.findViewById(id);
      if (txtHeaderTittle == null) {
        break missingId;
      }

      id = R.id.txtName;
      CustomYesPay_SDK_TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtcardnumber;
      CustomYesPay_SDK_TextView txtcardnumber = rootView.findViewById(id);
      if (txtcardnumber == null) {
        break missingId;
      }

      id = R.id.txtcvv;
      CustomYesPay_SDK_TextView txtcvv = rootView.findViewById(id);
      if (txtcvv == null) {
        break missingId;
      }

      id = R.id.txtlabelcvv;
      CustomYesPay_SDK_TextView txtlabelcvv = rootView.findViewById(id);
      if (txtlabelcvv == null) {
        break missingId;
      }

      id = R.id.txtlabelvalidtill;
      CustomYesPay_SDK_TextView txtlabelvalidtill = rootView.findViewById(id);
      if (txtlabelvalidtill == null) {
        break missingId;
      }

      id = R.id.txttimer;
      CustomYesPay_SDK_TextView txttimer = rootView.findViewById(id);
      if (txttimer == null) {
        break missingId;
      }

      id = R.id.txtvalidtill;
      CustomYesPay_SDK_TextView txtvalidtill = rootView.findViewById(id);
      if (txtvalidtill == null) {
        break missingId;
      }

      // ProgressBar here names the type; the earlier local variable of the same name does not hide
      // it in this position.
      id = R.id.verticalProgressBar;
      ProgressBar verticalProgressBar = rootView.findViewById(id);
      if (verticalProgressBar == null) {
        break missingId;
      }

      id = R.id.verticalimg_eye;
      ImageView verticalimgEye = rootView.findViewById(id);
      if (verticalimgEye == null) {
        break missingId;
      }

      id = R.id.verticalimgcardview;
      ShapeableImageView verticalimgcardview = rootView.findViewById(id);
      if (verticalimgcardview == null) {
        break missingId;
      }

      // findViewById's result is cast on assignment, so if the view at this id is not a
      // CustomYesPay_SDK_TextView, this line throws ClassCastException rather than breaking out.
      id = R.id.verticalimgcopy;
      CustomYesPay_SDK_TextView verticalimgcopy = rootView.findViewById(id);
      if (verticalimgcopy == null) {
        break missingId;
      }

      id = R.id.verticaltxtName;
      CustomYesPay_SDK_TextView verticaltxtName = rootView.findViewById(id);
      if (verticaltxtName == null) {
        break missingId;
      }

      id = R.id.verticaltxtcardnumber;
      CustomYesPay_SDK_TextView verticaltxtcardnumber = rootView.findViewById(id);
      if (verticaltxtcardnumber == null) {
        break missingId;
      }

      id = R.id.verticaltxtcvv;
      CustomYesPay_SDK_TextView verticaltxtcvv = rootView.findViewById(id);
      if (verticaltxtcvv == null) {
        break missingId;
      }

      id = R.id.verticaltxtlabelcvv;
      CustomYesPay_SDK_TextView verticaltxtlabelcvv = rootView.findViewById(id);
      if (verticaltxtlabelcvv == null) {
        break missingId;
      }

      id = R.id.verticaltxtlabelvalidtill;
      CustomYesPay_SDK_TextView verticaltxtlabelvalidtill = rootView.findViewById(id);
      if (verticaltxtlabelvalidtill == null) {
        break missingId;
      }

      id = R.id.verticaltxtload;
      CustomYesPay_SDK_TextView verticaltxtload = rootView.findViewById(id);
      if (verticaltxtload == null) {
        break missingId;
      }

      id = R.id.verticaltxtvalidtill;
      CustomYesPay_SDK_TextView verticaltxtvalidtill = rootView.findViewById(id);
      if (verticaltxtvalidtill == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many of them share a
      // type, so a swap would still compile and silently bind the wrong view to a field.
      return new BottomViewCardDetailsBinding((RelativeLayout) rootView, ProgressBar, animationView,
          imgCross, imgEye, imgcardview, imgcopy, rltCard, rltVerticalCard, rltcards, rlttop,
          txtHeaderTittle, txtName, txtcardnumber, txtcvv, txtlabelcvv, txtlabelvalidtill, txttimer,
          txtvalidtill, verticalProgressBar, verticalimgEye, verticalimgcardview, verticalimgcopy,
          verticaltxtName, verticaltxtcardnumber, verticaltxtcvv, verticaltxtlabelcvv,
          verticaltxtlabelvalidtill, verticaltxtload, verticaltxtvalidtill);
    }
    // getResourceName turns the numeric id back into its full name in package:type/entry form,
    // giving a message that ends like id/img_eye. This String is a local variable, separate from
    // the block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here marks an absent required view, not a null dereference, and it
    // reaches callers of both inflate and bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
