package com.dralero.dev.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Binder marshalling for the device service interfaces whose stubs delegate here. The descriptor
 * of such an interface is its class name. Its methods, sorted by name and parameter types, are
 * numbered from FIRST_CALL_TRANSACTION; arguments and the result travel with Parcel.writeValue,
 * and an IInterface argument travels as its binder.
 */
public final class BinderCodec {
    private BinderCodec() {
    }

    static Method[] methodsOf(Class<?> iface) {
        Method[] methods = iface.getMethods();
        Method[] own = Arrays.stream(methods)
                .filter(m -> m.getDeclaringClass() != IInterface.class)
                .toArray(Method[]::new);
        Arrays.sort(own, Comparator.comparing(m -> m.getName() + Arrays.toString(m.getParameterTypes())));
        return own;
    }

    /**
     * The local object attached under iface's name, otherwise a proxy sending each call over
     * binder; null for a null binder.
     */
    @SuppressWarnings("unchecked")
    public static <T extends IInterface> T asInterface(Class<T> iface, IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(iface.getName());
        if (iface.isInstance(local)) {
            return (T) local;
        }
        Method[] methods = methodsOf(iface);
        return (T) Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[]{iface}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "asBinder":
                    return binder;
                case "toString":
                    return iface.getSimpleName() + "Proxy[" + binder + "]";
                case "hashCode":
                    return binder.hashCode();
                case "equals":
                    return args[0] == proxy;
                default:
                    return call(binder, iface, Arrays.asList(methods).indexOf(method), method, args);
            }
        });
    }

    private static Object call(IBinder binder, Class<?> iface, int index, Method method, Object[] args)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(iface.getName());
            if (args != null) {
                for (Object arg : args) {
                    data.writeValue(arg instanceof IInterface ? ((IInterface) arg).asBinder() : arg);
                }
            }
            binder.transact(IBinder.FIRST_CALL_TRANSACTION + index, data, reply, 0);
            reply.readException();
            Object result = reply.readValue(BinderCodec.class.getClassLoader());
            return convert(result, method.getReturnType());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Runs the call in data on impl and writes the reply; false for a code that is not one of
     * iface's methods.
     */
    public static boolean dispatch(IInterface impl, Class<?> iface, int code, Parcel data, Parcel reply)
            throws RemoteException {
        Method[] methods = methodsOf(iface);
        int index = code - IBinder.FIRST_CALL_TRANSACTION;
        if (index < 0 || index >= methods.length) {
            return false;
        }
        data.enforceInterface(iface.getName());
        Method method = methods[index];
        Class<?>[] types = method.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = convert(data.readValue(BinderCodec.class.getClassLoader()), types[i]);
        }
        Object result;
        try {
            result = method.invoke(impl, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                reply.writeException((RuntimeException) cause);
                return true;
            }
            throw new RemoteException(String.valueOf(cause));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        reply.writeNoException();
        reply.writeValue(result instanceof IInterface ? ((IInterface) result).asBinder() : result);
        return true;
    }

    /**
     * Turns a received binder into the expected interface, and a missing primitive into its zero.
     */
    @SuppressWarnings("unchecked")
    private static Object convert(Object value, Class<?> type) {
        if (value instanceof IBinder && IInterface.class.isAssignableFrom(type)) {
            return asInterface((Class<? extends IInterface>) type, (IBinder) value);
        }
        if (value == null && type.isPrimitive() && type != void.class) {
            if (type == boolean.class) {
                return false;
            }
            if (type == char.class) {
                return '\0';
            }
            if (type == long.class) {
                return 0L;
            }
            if (type == byte.class) {
                return (byte) 0;
            }
            if (type == short.class) {
                return (short) 0;
            }
            return 0;
        }
        return value;
    }

    /**
     * Writes a call's arguments after the interface token.
     */
    public interface Writer {
        void write(Parcel data);
    }

    /**
     * Sends one call of a hand-written binder interface: the descriptor, the arguments writer puts
     * in, then waits for the reply and rethrows an exception it carries.
     */
    public static void send(IBinder remote, String descriptor, int code, Writer writer) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            writer.write(data);
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Reads a call's result from the reply.
     */
    public interface Reader<T> {
        T read(Parcel reply);
    }

    /**
     * As send, then reads the result with reader.
     */
    public static <T> T call(IBinder remote, String descriptor, int code, Writer writer, Reader<T> reader)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            writer.write(data);
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reader.read(reply);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Writes a nullable Parcelable as a presence int followed by its fields.
     */
    public static void writeParcelable(Parcel data, android.os.Parcelable value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
    }

    /**
     * Reads a BinderRet written as a presence int followed by its fields.
     */
    public static BinderRet readBinderRet(Parcel reply) {
        return reply.readInt() != 0 ? BinderRet.CREATOR.createFromParcel(reply) : null;
    }
}
