// Stand-in for App Inventor's YAIL runtime module (com.google.youngandroid.runtime), with only
// the members this app calls.
package com.google.youngandroid;

import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.math.IntNum;
import java.util.Collection;
import java.util.Objects;

/**
 * The runtime that a compiled screen calls: the running form's environments, component properties
 * and methods, and the primitives of the blocks, each with its arguments coerced to the types that
 * the blocks give (text, number, boolean, list or any). YAIL lists are gnu.lists lists.
 */
public class runtime extends ModuleBody implements Runnable {
    /** FALSE: this is an installed app, not the blocks editor's live REPL. */
    public static final Location $Stthis$Mnis$Mnthe$Mnrepl$St = Location.make(SimpleSymbol.valueOf("*this-is-the-repl*"));
    /** The running form; Form sets it before $define. */
    public static final Location $Stthis$Mnform$St = Location.make(SimpleSymbol.valueOf("*this-form*"));
    private static final runtime module = new runtime();
    public static final ModuleMethod yail$Mnnot = new ModuleMethod(module, 1, "yail-not", 4097);
    /** (segment text start length), start counted from 1. */
    public static final ModuleMethod string$Mnsubstring = new ModuleMethod(module, 2, "string-substring", 12291);
    /** The parts of a text before and after the first match; the whole text when there is none. */
    public static final ModuleMethod string$Mnsplit$Mnat$Mnfirst = new ModuleMethod(module, 3, "string-split-at-first", 8194);
    /** (select list item list index), index counted from 1. */
    public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod(module, 4, "yail-list-get-item", 8194);
    private static final Object NOT_COERCIBLE = new Object();

    /** The module body. */
    public void run() {
        $Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.FALSE);
    }

    @Override
    public Object applyN(ModuleMethod method, Object[] args) {
        switch (method.selector) {
            case 1:
                return args[0] == Boolean.FALSE;
            case 2: {
                String text = args[0].toString();
                int start = ((Number) args[1]).intValue();
                int length = ((Number) args[2]).intValue();
                if (start < 1 || length < 0 || start - 1 + length > text.length()) {
                    throw new YailRuntimeError("Segment: start " + start + " and length " + length
                            + " go past the end of the text \"" + text + "\"", "Bad arguments to segment");
                }
                return text.substring(start - 1, start - 1 + length);
            }
            case 3: {
                String text = args[0].toString();
                String at = args[1].toString();
                int index = text.indexOf(at);
                return index < 0 ? LList.list1(text) : LList.list2(text.substring(0, index), text.substring(index + at.length()));
            }
            default: {
                Object[] items = ((LList) args[0]).toArray();
                int index = ((Number) args[1]).intValue();
                if (index < 1 || index > items.length) {
                    throw new YailRuntimeError("Select list item: there is no item " + index + " in a list of length "
                            + items.length, "Bad arguments to select list item");
                }
                return items[index - 1];
            }
        }
    }

    /** Nothing is left to set up: the form and its environments are in place by now. */
    public static void initRuntime(Object isRepl) {
    }

    private static Form form() {
        return (Form) $Stthis$Mnform$St.get();
    }

    public static Object lookupInCurrentFormEnvironment(Symbol name) {
        return form().lookupInFormEnvironment(name);
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) {
        form().addToFormEnvironment(name, value);
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) {
        form().addToGlobalVarEnvironment(name, value);
        return null;
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name) throws Throwable {
        return ((Environment) SlotGet.field.apply2(form(), "globalVarEnvironment")).get(name);
    }

    /** Only the blocks editor's REPL adds components one at a time; an installed app never does. */
    public static Object addComponentWithinRepl(Object container, Object type, Object name, Object initThunk) {
        throw new UnsupportedOperationException("the blocks editor's REPL is not part of this app");
    }

    public static Object $PcSetAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
        Object[] coerced = coerceArguments(property.toString(), LList.list1(value), LList.list1(type));
        return Invoke.invoke.apply3(component, property, coerced[0]);
    }

    public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types) throws Throwable {
        Object[] coerced = coerceArguments(methodName.toString(), (LList) args, (LList) types);
        Object[] invokeArgs = new Object[coerced.length + 2];
        invokeArgs[0] = lookupInCurrentFormEnvironment((Symbol) componentName);
        invokeArgs[1] = methodName;
        System.arraycopy(coerced, 0, invokeArgs, 2, coerced.length);
        return sanitizeComponentData(Invoke.invoke.applyN(invokeArgs));
    }

    public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
        return ((Procedure) procedure).applyN(coerceArguments(name.toString(), (LList) args, (LList) types));
    }

    /** Each argument coerced to its type; an argument that can't be raises an error naming the operation. */
    private static Object[] coerceArguments(String operation, LList args, LList types) {
        Object[] values = args.toArray();
        Object[] typeNames = types.toArray();
        for (int i = 0; i < values.length; i++) {
            values[i] = coerce(values[i], typeNames[i].toString());
            if (values[i] == NOT_COERCIBLE) {
                throw new YailRuntimeError("The operation " + operation + " cannot accept the arguments: " + args,
                        "Bad arguments to " + operation);
            }
        }
        return values;
    }

    private static Object coerce(Object value, String type) {
        switch (type) {
            case "any":
                return value;
            case "text":
                return value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                        || value instanceof Symbol ? value.toString() : NOT_COERCIBLE;
            case "number":
                if (value instanceof Number) {
                    return value;
                } else if (!(value instanceof CharSequence)) {
                    return NOT_COERCIBLE;
                }
                try {
                    return IntNum.make(Long.parseLong(value.toString()));
                } catch (NumberFormatException notInteger) {
                    try {
                        return Double.parseDouble(value.toString());
                    } catch (NumberFormatException notNumber) {
                        return NOT_COERCIBLE;
                    }
                }
            case "boolean":
                return value instanceof Boolean ? value : NOT_COERCIBLE;
            case "list":
                return value instanceof LList ? value : NOT_COERCIBLE;
            // Any type name but these five fails here; App Inventor's runtime also coerces other
            // YAIL types, such as component.
            default:
                return NOT_COERCIBLE;
        }
    }

    /** A component's Java value as a YAIL value: integers as IntNum, reals as Double, collections as lists. */
    public static Object sanitizeComponentData(Object data) {
        if (data instanceof Float || data instanceof Double) {
            return ((Number) data).doubleValue();
        } else if (data instanceof Number && !(data instanceof IntNum)) {
            return IntNum.make(((Number) data).longValue());
        } else if (data instanceof Collection) {
            Object[] items = ((Collection<?>) data).toArray();
            for (int i = 0; i < items.length; i++) {
                items[i] = sanitizeComponentData(items[i]);
            }
            return LList.makeList(items, 0);
        }
        return data;
    }

    /** Numbers are equal by value, also when one is given as text; texts by their characters. */
    public static Object isYailEqual(Object x1, Object x2) {
        if (x1 instanceof Number || x2 instanceof Number) {
            Object n1 = coerce(x1, "number");
            Object n2 = coerce(x2, "number");
            return n1 != NOT_COERCIBLE && n2 != NOT_COERCIBLE && ((Number) n1).doubleValue() == ((Number) n2).doubleValue();
        } else if (x1 instanceof CharSequence && x2 instanceof CharSequence) {
            return x1.toString().equals(x2.toString());
        }
        // Two lists reach this line and compare by identity, as LList has no equals; in App
        // Inventor, lists with equal items are equal.
        return Objects.equals(x1, x2);
    }
}
