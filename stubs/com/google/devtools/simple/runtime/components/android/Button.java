// Stand-in for App Inventor's Button, with only the members this app calls.
package com.google.devtools.simple.runtime.components.android;

import com.google.devtools.simple.runtime.events.EventDispatcher;

/** A button whose click raises its Click event. */
public class Button extends android.widget.Button {
    public Button(Form container) {
        super(container);
        container.add(this);
        setOnClickListener(view -> Click());
    }

    public void Text(String text) {
        setText(text);
    }

    public void Enabled(boolean enabled) {
        setEnabled(enabled);
    }

    public void Click() {
        EventDispatcher.dispatchEvent(this, "Click");
    }
}
