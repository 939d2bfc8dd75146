// Stand-in for Kawa's gnu.kawa.reflect.Invoke, with only the members this app calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Values;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * Calls a public Java method or constructor by name, through reflection: invoke takes the object
 * and the method's name, invokeStatic the class and the name, make the class (or its name); the
 * arguments follow. A method or constructor whose parameters the arguments fit is chosen.
 */
public class Invoke extends Procedure {
    public static final Invoke invoke = new Invoke('V');
    public static final Invoke invokeStatic = new Invoke('S');
    public static final Invoke make = new Invoke('N');
    private static final Object NO_FIT = new Object();
    private final char kind;

    private Invoke(char kind) {
        this.kind = kind;
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        Object target = args[0];
        Class<?> type = kind == 'V' ? target.getClass()
                : target instanceof Class ? (Class<?>) target : Class.forName(target.toString());
        Object[] callArgs = Arrays.copyOfRange(args, kind == 'N' ? 1 : 2, args.length);
        try {
            if (kind == 'N') {
                for (Constructor<?> constructor : type.getConstructors()) {
                    Object[] converted = convert(constructor.getParameterTypes(), callArgs);
                    if (converted != null) {
                        return constructor.newInstance(converted);
                    }
                }
            } else {
                String name = args[1].toString();
                // getMethods has no set order, so when several overloads fit, the first one found
                // is called; Kawa picks the most specific.
                for (Method method : type.getMethods()) {
                    if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers()) == (kind == 'S')) {
                        Object[] converted = convert(method.getParameterTypes(), callArgs);
                        if (converted != null) {
                            Object result = method.invoke(kind == 'S' ? null : target, converted);
                            // Reflection may box a boolean as a new Boolean; callers compare with
                            // Boolean.FALSE itself.
                            return method.getReturnType() == void.class ? Values.empty
                                    : result instanceof Boolean ? Boolean.valueOf((Boolean) result) : result;
                        }
                    }
                }
            }
        } catch (InvocationTargetException exception) {
            throw exception.getCause();
        }
        throw new IllegalArgumentException("no public " + (kind == 'N' ? "constructor" : "method " + args[1]) + " of "
                + type.getName() + " takes " + Arrays.toString(callArgs));
    }

    /** The arguments converted to the parameter types, or null when they don't fit. */
    private static Object[] convert(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return null;
        }
        Object[] converted = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            converted[i] = convertArg(types[i], args[i]);
            if (converted[i] == NO_FIT) {
                return null;
            }
        }
        return converted;
    }

    private static Object convertArg(Class<?> type, Object arg) {
        if (arg instanceof Number) {
            Number number = (Number) arg;
            if (type == int.class) {
                return number.intValue();
            } else if (type == long.class) {
                return number.longValue();
            } else if (type == float.class) {
                return number.floatValue();
            } else if (type == double.class) {
                return number.doubleValue();
            }
        }
        if (type == String.class && arg instanceof CharSequence) {
            return arg.toString();
        }
        if (type == boolean.class && arg instanceof Boolean || arg == null && !type.isPrimitive() || type.isInstance(arg)) {
            return arg;
        }
        return NO_FIT;
    }
}
