/*
 * Routes every call of a Screen1 procedure to the Screen1 method it stands for. Each ModuleMethod
 * carries a selector number, and the applyN method matching the call's argument count switches on
 * that number. Static Screen1 methods are called directly, while the ones that need the running
 * screen go through $main, so $main must be set before any of those are applied. Targets that
 * return nothing answer Values.empty, so every call yields an object. A selector that has no case
 * for the given argument count is passed on to ModuleBody's own applyN.
 */
package valvadex.ai_ddaemen.WeeWheel_Connector;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Screen1's procedures: each ModuleMethod that Screen1 builds on this frame comes here with its
 * selector and is sent to the Screen1 method of that number, with the arguments given.
 */
public class Screen1$frame extends ModuleBody {
    /**
     * The Screen1 instance that the instance-level selectors call; while it is null, only the
     * static cases can run without a NullPointerException.
     */
    Screen1 $main;

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        switch (method.selector) {
            case 14: return Screen1.theNullValue();
            // $define returns void, so the frame answers Values.empty, as it does for every void
            // target below.
            case 15: $main.$define(); return Values.empty;
            case 16: return Screen1.deviceMacInitialValue();
            case 17: return Screen1.initScreen1Properties();
            case 18: return $main.Screen1$Initialize();
            case 19: return Screen1.initLblStatusInRepl();
            case 20: return Screen1.lblStatusContainer();
            case 21: return Screen1.initLblStatus();
            case 22: return Screen1.initSelBTDevInRepl();
            case 23: return Screen1.selBTDevContainer();
            case 24: return Screen1.initSelBTDev();
            case 25: return $main.selBTDev$BeforePicking();
            case 26: return $main.selBTDev$AfterPicking();
            case 27: return Screen1.initBtnConnectInRepl();
            case 28: return Screen1.btnConnectContainer();
            case 29: return Screen1.initBtnConnect();
            case 30: return $main.btnConnect$Click();
            case 31: return Screen1.initBtnDisConnInRepl();
            case 32: return Screen1.btnDisConnContainer();
            case 33: return Screen1.initBtnDisConn();
            case 34: return $main.btnDisConn$Click();
            case 35: return Screen1.accSensorWWContainer();
            case 37: return Screen1.wwbtcContainer();
            case 38: return Screen1.notifier1Container();
            case 40: return Screen1.tinyDB1Container();
            // Selectors with no zero-argument case here, such as 1 or 36, fall through to
            // ModuleBody.
            default: return super.apply0(method);
        }
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        switch (method.selector) {
            case 1: return $main.androidLogForm(arg1);
            // Selector 3 is also handled by apply2, so lookupInFormEnvironment can be called with
            // one argument or with a second one; the cast throws ClassCastException when arg1 is
            // not a Symbol.
            case 3: return $main.lookupInFormEnvironment((Symbol) arg1);
            case 5: return $main.isBoundInFormEnvironment((Symbol) arg1);
            case 10: $main.addToFormDoAfterCreation(arg1); return Values.empty;
            case 11: return $main.processException(arg1);
            case 39: return $main.Notifier1$AfterChoosing(arg1);
            default: return super.apply1(method, arg1);
        }
    }

    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        switch (method.selector) {
            // The environment methods take a Symbol name, so a caller passing a plain String fails
            // at this cast rather than inside Screen1.
            case 2: $main.addToFormEnvironment((Symbol) arg1, arg2); return Values.empty;
            case 3: return $main.lookupInFormEnvironment((Symbol) arg1, arg2);
            case 6: $main.addToGlobalVarEnvironment((Symbol) arg1, arg2); return Values.empty;
            case 7: $main.addToEvents(arg1, arg2); return Values.empty;
            case 9: $main.addToGlobalVars(arg1, arg2); return Values.empty;
            case 13: return $main.lookupHandler(arg1, arg2);
            default: return super.apply2(method, arg1, arg2);
        }
    }

    @Override
    public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
        // Selector 36 is the only three-argument procedure, so a conditional takes the place of a
        // switch.
        return method.selector == 36 ? $main.accSensorWW$AccelerationChanged(arg1, arg2, arg3)
                : super.apply3(method, arg1, arg2, arg3);
    }

    @Override
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (method.selector) {
            case 8: $main.addToComponents(arg1, arg2, arg3, arg4); return Values.empty;
            case 12:
                // dispatchEvent needs the component and event names as Strings and the arguments
                // as an Object[], so a caller passing other types gets a ClassCastException here
                // before the screen sees the event.
                $main.dispatchEvent(arg1, (String) arg2, (String) arg3, (Object[]) arg4);
                return Values.empty;
            default: return super.apply4(method, arg1, arg2, arg3, arg4);
        }
    }
}
