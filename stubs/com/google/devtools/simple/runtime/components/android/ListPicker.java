// Stand-in for App Inventor's ListPicker, with only the members this app calls.
package com.google.devtools.simple.runtime.components.android;

import android.app.AlertDialog;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import gnu.lists.LList;
import java.util.Arrays;

/**
 * A button that offers a list: a click raises BeforePicking, then shows the elements; a choice
 * sets Selection and raises AfterPicking.
 */
public class ListPicker extends Button {
    private String[] elements = {};
    private String selection = "";

    public ListPicker(Form container) {
        super(container);
    }

    @Override
    public void Click() {
        BeforePicking();
        // Shows the choices in an AlertDialog on this screen; App Inventor's ListPicker opens them
        // in a separate activity and sets Selection when that activity returns.
        new AlertDialog.Builder(getContext()).setItems(elements, (dialog, which) -> {
            selection = elements[which];
            AfterPicking();
        }).show();
    }

    public void Elements(LList elements) {
        this.elements = Arrays.stream(elements.toArray()).map(String::valueOf).toArray(String[]::new);
    }

    public String Selection() {
        return selection;
    }

    public void BeforePicking() {
        EventDispatcher.dispatchEvent(this, "BeforePicking");
    }

    public void AfterPicking() {
        EventDispatcher.dispatchEvent(this, "AfterPicking");
    }
}
