/*
 * Holds typed references to twenty-two views inside one inflated layout. Most of them come in
 * container-and-text pairs, plus an image, a button and a top bar. Either inflate overload loads
 * the layout and passes its root to bind, which finds each ID in a fixed order. Only after all
 * lookups succeed does bind call the private constructor. The first ID that cannot be found ends
 * the lookups with a NullPointerException carrying that ID's resource name, so a returned binding
 * always has every field set.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The view bind received, already checked to be a QMUIConstraintLayout. getRoot returns it
   * unchanged.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Nine fields end in Rl and pair with a TextView field ending in Tv, for example birthdayRl and
   * birthdayTv. Each pair is looked up independently, so one member can be missing while the other
   * exists.
   */
  @NonNull
  public final RelativeLayout birthdayRl;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final RelativeLayout countRl;

  @NonNull
  public final TextView countTv;

  /**
   * Typed as QMUIRadiusImageView2. bind fails with ClassCastException if the view at this ID is
   * another type.
   */
  @NonNull
  public final QMUIRadiusImageView2 headIv;

  @NonNull
  public final RelativeLayout headRl;

  @NonNull
  public final RelativeLayout heightRl;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final RelativeLayout movingRl;

  @NonNull
  public final TextView movingTv;

  @NonNull
  public final RelativeLayout nameRl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RelativeLayout phoneRl;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final RelativeLayout sexRl;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final QMUIRoundButton sureBtn;

  @NonNull
  public final RelativeLayout timeRl;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final RelativeLayout weightRl;

  @NonNull
  public final TextView weightTv;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check. The
   * constructor just copies each reference into the matching final field.
   */
  private ActivityUserInfoBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull RelativeLayout birthdayRl, @NonNull TextView birthdayTv,
      @NonNull RelativeLayout countRl, @NonNull TextView countTv,
      @NonNull QMUIRadiusImageView2 headIv, @NonNull RelativeLayout headRl,
      @NonNull RelativeLayout heightRl, @NonNull TextView heightTv, @NonNull RelativeLayout movingRl,
      @NonNull TextView movingTv, @NonNull RelativeLayout nameRl, @NonNull TextView nameTv,
      @NonNull RelativeLayout phoneRl, @NonNull TextView phoneTv, @NonNull RelativeLayout sexRl,
      @NonNull TextView sexTv, @NonNull QMUIRoundButton sureBtn, @NonNull RelativeLayout timeRl,
      @NonNull TextView timeTv, @NonNull QMUITopBarLayout topBar, @NonNull RelativeLayout weightRl,
      @NonNull TextView weightTv) {
    this.rootView = rootView;
    this.birthdayRl = birthdayRl;
    this.birthdayTv = birthdayTv;
    this.countRl = countRl;
    this.countTv = countTv;
    this.headIv = headIv;
    this.headRl = headRl;
    this.heightRl = heightRl;
    this.heightTv = heightTv;
    this.movingRl = movingRl;
    this.movingTv = movingTv;
    this.nameRl = nameRl;
    this.nameTv = nameTv;
    this.phoneRl = phoneRl;
    this.phoneTv = phoneTv;
    this.sexRl = sexRl;
    this.sexTv = sexTv;
    this.sureBtn = sureBtn;
    this.timeRl = timeRl;
    this.timeTv = timeTv;
    this.topBar = topBar;
    this.weightRl = weightRl;
    this.weightTv = weightTv;
  }

  /**
   * Narrows the ViewBinding return type to QMUIConstraintLayout, so no cast is needed to reach
   * that layout's own methods.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root gets no layout params from a container,
   * and the caller must add it somewhere.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the layout's own root. parent is
    // supplied only for building layout params. The separate addView below performs the
    // attachment, and bind then searches the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens first, so if bind throws, root has already been added to parent.
    return bind(root);
  }

  /**
   * Can be given any tree containing these IDs. findViewById checks rootView and every descendant,
   * and for a repeated ID it returns the first match its search finds.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    missingId: {
      // id changes before each lookup, so after a break it names exactly the view that was
      // missing. For example, if sexTv is absent, the fifteen lookups before it succeed and the
      // exception reports R.id.sexTv. Lookups after the failing one never run.
      id = R.id.birthdayRl;
      RelativeLayout birthdayRl = rootView.findViewById(id);
      if (birthdayRl == null) {
        break missingId;
      }

      id = R.id.birthdayTv;
      TextView birthdayTv = rootView.findViewById(id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.id.countRl;
      RelativeLayout countRl = rootView.findViewById(id);
      if (countRl == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.headIv;
      QMUIRadiusImageView2 headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.headRl;
      RelativeLayout headRl = rootView.findViewById(id);
      if (headRl == null) {
        break missingId;
      }

      id = R.id.heightRl;
      RelativeLayout heightRl = rootView.findViewById(id);
      if (heightRl == null) {
        break missingId;
      }

      id = R.id.heightTv;
      TextView heightTv = rootView.findViewById(id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.movingRl;
      RelativeLayout movingRl = rootView.findViewById(id);
      if (movingRl == null) {
        break missingId;
      }

      id = R.id.movingTv;
      TextView movingTv = rootView.findViewById(id);
      if (movingTv == null) {
        break missingId;
      }

      id = R.id.nameRl;
      RelativeLayout nameRl = rootView.findViewById(id);
      if (nameRl == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneRl;
      RelativeLayout phoneRl = rootView.findViewById(id);
      if (phoneRl == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.sexRl;
      RelativeLayout sexRl = rootView.findViewById(id);
      if (sexRl == null) {
        break missingId;
      }

      id = R.id.sexTv;
      TextView sexTv = rootView.findViewById(id);
      if (sexTv == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      QMUIRoundButton sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.timeRl;
      RelativeLayout timeRl = rootView.findViewById(id);
      if (timeRl == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.weightRl;
      RelativeLayout weightRl = rootView.findViewById(id);
      if (weightRl == null) {
        break missingId;
      }

      id = R.id.weightTv;
      TextView weightTv = rootView.findViewById(id);
      if (weightTv == null) {
        break missingId;
      }

      // The cast requires the root itself to be a QMUIConstraintLayout. Otherwise a
      // ClassCastException is thrown even though all twenty-two children were found.
      return new ActivityUserInfoBinding((QMUIConstraintLayout) rootView, birthdayRl, birthdayTv,
          countRl, countTv, headIv, headRl, heightRl, heightTv, movingRl, movingTv, nameRl, nameTv,
          phoneRl, phoneTv, sexRl, sexTv, sureBtn, timeRl, timeTv, topBar, weightRl, weightTv);
    }
    // Converts the numeric ID into its "package:type/entry" name for the message. An ID with no
    // resource name makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view never yields null from bind. It ends in this exception, so a half-built
    // binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
