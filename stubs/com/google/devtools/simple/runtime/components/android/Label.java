// Stand-in for App Inventor's Label, with only the members this app calls.
package com.google.devtools.simple.runtime.components.android;

import android.widget.TextView;

public class Label extends TextView {
    public Label(Form container) {
        super(container);
        container.add(this);
    }

    public void Text(String text) {
        setText(text);
    }

    public void TextColor(int argb) {
        setTextColor(argb);
    }
}
