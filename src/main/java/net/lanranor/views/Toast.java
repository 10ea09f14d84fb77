/*
 * Subclasses the platform Toast and adds only its constructor.
 */
package net.lanranor.views;

import android.content.Context;

public class Toast extends android.widget.Toast {

    public Toast(Context context) {
        super(context);
    }
}
