/*
 * An empty content fragment; the test expects it after the visitor login button.
 */
package net.lanranor.appgrade.login;

import net.lanranor.framework.app.ContentFragment;

public class FormAuthFragment extends ContentFragment {
}
