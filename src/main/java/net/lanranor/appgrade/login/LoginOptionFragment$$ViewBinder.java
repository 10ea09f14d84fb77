package net.lanranor.appgrade.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.lanranor.e3cexpo.R;
import net.lanranor.views.BorderlessButton;

/**
 * Binds the fragment's fields and click handlers. Every view is looked up as required, so a layout
 * missing any of these ids fails here rather than leaving a null field.
 */
public class LoginOptionFragment$$ViewBinder<T extends LoginOptionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The overlaid id is taken from the net.lanranor.e3cexpo R class, matching the fragment's
    // annotation. The rest use net.lanranor.R.
    view = (View) finder.findRequiredView(source, R.id.overlaid, "field 'mOverlaid'");
    target.mOverlaid = (LinearLayout) finder.castView(view, R.id.overlaid, "field 'mOverlaid'");
    view = (View) finder.findRequiredView(source, net.lanranor.R.id.login_button_visitor, "field 'mButtonLoginVisitor' and method 'configLoginVisitorScreen'");
    target.mButtonLoginVisitor = (BorderlessButton) finder.castView(view, net.lanranor.R.id.login_button_visitor, "field 'mButtonLoginVisitor'");
    // The debouncing listener keeps a rapid double tap from switching content twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.configLoginVisitorScreen();
      }
    });
    view = (View) finder.findRequiredView(source, net.lanranor.R.id.login_button_exhibitor, "field 'mButtonLoginExhibitor' and method 'configLoginExpositorScreen'");
    target.mButtonLoginExhibitor = (BorderlessButton) finder.castView(view, net.lanranor.R.id.login_button_exhibitor, "field 'mButtonLoginExhibitor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.configLoginExpositorScreen();
      }
    });
    view = (View) finder.findRequiredView(source, net.lanranor.R.id.login_message_title, "field 'mLoginMessageTitle'");
    target.mLoginMessageTitle = (TextView) finder.castView(view, net.lanranor.R.id.login_message_title, "field 'mLoginMessageTitle'");
    view = (View) finder.findRequiredView(source, net.lanranor.R.id.login_message_description, "field 'mLoginMessageDescription'");
    target.mLoginMessageDescription = (TextView) finder.castView(view, net.lanranor.R.id.login_message_description, "field 'mLoginMessageDescription'");
  }

  /**
   * Clears every bound field so the fragment holds no views after they are gone. The fields stay
   * null until the next bind.
   */
  @Override public void unbind(T target) {
    target.mOverlaid = null;
    target.mButtonLoginVisitor = null;
    target.mButtonLoginExhibitor = null;
    target.mLoginMessageTitle = null;
    target.mLoginMessageDescription = null;
  }
}
