/*
 * Binds LoginOptionFragment's view fields and click handlers to the views of an inflated layout,
 * and clears those fields again on unbind. bind looks up each required view by id through the
 * Finder and casts it to the field's type. For the two buttons it also attaches click listeners
 * that call the fragment's navigation methods. The quoted strings name the field or method in the
 * error raised when a view is missing.
 */
package net.lanranor.appgrade.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.lanranor.e3cexpo.R;

public class LoginOptionFragment$$ViewBinder<T extends LoginOptionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * bind runs after the layout is inflated, and every id looked up here must exist in source,
   * because ButterKnife's findRequiredView throws instead of returning null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The overlaid id is taken from the net.lanranor.e3cexpo R class, matching the fragment's
    // annotation. The rest use net.lanranor.R.
    view = finder.findRequiredView(source, R.id.overlaid, "field 'mOverlaid'");
    target.mOverlaid = finder.castView(view, R.id.overlaid, "field 'mOverlaid'");
    view = finder.findRequiredView(source, net.lanranor.R.id.login_button_visitor, "field 'mButtonLoginVisitor' and method 'configLoginVisitorScreen'");
    target.mButtonLoginVisitor = finder.castView(view, net.lanranor.R.id.login_button_visitor, "field 'mButtonLoginVisitor'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that follow too closely on an earlier
    // one, so a double tap does not switch content twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.configLoginVisitorScreen();
      }
    });
    view = finder.findRequiredView(source, net.lanranor.R.id.login_button_exhibitor, "field 'mButtonLoginExhibitor' and method 'configLoginExpositorScreen'");
    target.mButtonLoginExhibitor = finder.castView(view, net.lanranor.R.id.login_button_exhibitor, "field 'mButtonLoginExhibitor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.configLoginExpositorScreen();
      }
    });
    view = finder.findRequiredView(source, net.lanranor.R.id.login_message_title, "field 'mLoginMessageTitle'");
    target.mLoginMessageTitle = finder.castView(view, net.lanranor.R.id.login_message_title, "field 'mLoginMessageTitle'");
    view = finder.findRequiredView(source, net.lanranor.R.id.login_message_description, "field 'mLoginMessageDescription'");
    target.mLoginMessageDescription = finder.castView(view, net.lanranor.R.id.login_message_description, "field 'mLoginMessageDescription'");
  }

  /**
   * Only the fields are nulled, so the fragment drops its references to the views; the listeners
   * set in bind stay on those views.
   */
  @Override public void unbind(T target) {
    target.mOverlaid = null;
    target.mButtonLoginVisitor = null;
    target.mButtonLoginExhibitor = null;
    target.mLoginMessageTitle = null;
    target.mLoginMessageDescription = null;
  }
}
