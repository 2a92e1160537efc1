/*
 * Gives typed access to the six views of the dialog_date_picker layout: two image views, three
 * text views and a FrameLayout named dayList. After the base constructor runs, the constructor
 * assigns each view once, in alphabetical parameter order. The static inflate and bind methods all
 * go through ViewDataBinding with R.layout.dialog_date_picker, and the forms without a component
 * use DataBindingUtil's default.
 */
package hu.quarevo.mediaklikk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.quarevo.mediaklikk.R;

public abstract class DialogDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView dateDetails;

  @NonNull
  public final FrameLayout dayList;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView year;

  protected DialogDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView dateDetails, FrameLayout dayList, ImageView forward, TextView month,
      TextView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.dateDetails = dateDetails;
    this.dayList = dayList;
    this.forward = forward;
    this.month = month;
    this.year = year;
  }

  /**
   * Inflates into root with the default component, attaching only when attachToRoot is true.
   */
  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDatePickerBinding>inflateInternal(inflater, R.layout.dialog_date_picker, root, attachToRoot, component);
  }

  /**
   * Goes through the next overload to inflateInternal with a null root and attachToRoot false, so
   * the result is not attached anywhere.
   */
  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDatePickerBinding>inflateInternal(inflater, R.layout.dialog_date_picker, null, false, component);
  }

  /**
   * Binds a view that already holds this layout instead of inflating a new one.
   */
  public static DialogDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the base result is cast to this type.
   */
  @Deprecated
  public static DialogDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDatePickerBinding)bind(component, view, R.layout.dialog_date_picker);
  }
}
