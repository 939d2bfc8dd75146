// Stand-in for App Inventor's Form, with only the members this app calls.
package com.google.devtools.simple.runtime.components.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import com.google.youngandroid.runtime;
import gnu.mapping.Symbol;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A screen: an Activity that lays its visible components out one under the other. On create it
 * becomes the running form, runs the screen's $define, which makes the components, and then
 * raises its own Initialize event.
 */
public abstract class Form extends Activity implements HandlesEventDispatching {
    private LinearLayout layout;
    private final ArrayList<Closeable> heldUntilDestroy = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        runtime.$Stthis$Mnform$St.set(this);
        try {
            $define();
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    /** What a component holds beyond the screen, a link or a sensor, is let go when the screen ends. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Closeable held : heldUntilDestroy) {
            try {
                held.close();
            } catch (IOException alreadyLost) {
                // The screen is gone, so there is no one left to tell.
            }
        }
    }

    void closeOnDestroy(Closeable held) {
        heldUntilDestroy.add(held);
    }

    public abstract void $define() throws Throwable;

    public abstract Object lookupInFormEnvironment(Symbol name);

    public abstract void addToFormEnvironment(Symbol name, Object object);

    public abstract void addToGlobalVarEnvironment(Symbol name, Object object);

    void add(View component) {
        layout.addView(component);
    }

    public void BackgroundColor(int argb) {
        layout.setBackgroundColor(argb);
    }

    /** A scrollable form holds its layout in a ScrollView. */
    public void Scrollable(boolean scrollable) {
        ((ViewGroup) layout.getParent()).removeView(layout);
        if (scrollable) {
            ScrollView scroller = new ScrollView(this);
            scroller.setFillViewport(true);
            scroller.addView(layout);
            setContentView(scroller);
        } else {
            setContentView(layout);
        }
    }

    public void Title(String title) {
        setTitle(title);
    }

    /** Runs a component's own Initialize, for a component that has one. */
    public void callInitialize(Object component) throws ReflectiveOperationException {
        try {
            // An exception thrown by Initialize reaches the caller wrapped in
            // InvocationTargetException in this stub, whereas App Inventor's Form rethrows the
            // cause itself.
            component.getClass().getMethod("Initialize").invoke(component);
        } catch (NoSuchMethodException nothingToInitialize) {
            // Most components are ready once made.
        }
    }

    /** Only the blocks editor's REPL shows errors as toasts; nothing here limits them. */
    public boolean toastAllowed() {
        // Always true in this stub; App Inventor's Form returns false when the last toast was
        // shown too recently.
        return true;
    }
}
