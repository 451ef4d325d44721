// Stand-in for the B4A JavaObject library: reflection on an object or, after InitializeStatic, on a class's static members.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class JavaObject extends AbsObjectWrapper<Object> {
	private static final Map<Class<?>, Class<?>> BOXES = Map.of(int.class, Integer.class, long.class, Long.class, double.class, Double.class,
			float.class, Float.class, boolean.class, Boolean.class, short.class, Short.class, byte.class, Byte.class, char.class, Character.class);
	private boolean isStatic;

	public void InitializeContext(BA ba) {
		setObject(ba.getActivity() != null ? ba.getActivity() : ba.context);
		isStatic = false;
	}

	public JavaObject InitializeStatic(String className) {
		setObject(load(className));
		isStatic = true;
		return this;
	}

	public void InitializeNewInstance(String className, Object[] args) {
		Object[] a = args == null ? new Object[0] : args;
		for (Constructor<?> c : load(className).getConstructors())
			if (matches(c, a)) {
				setObject(call(() -> c.newInstance(a)));
				isStatic = false;
				return;
			}
		throw new RuntimeException("No matching constructor for " + className);
	}

	public Object RunMethod(String name, Object[] args) {
		Object[] a = args == null ? new Object[0] : args;
		Object target = isStatic ? null : getObject();
		Class<?> c = isStatic ? (Class<?>) getObject() : getObject().getClass();
		for (Method m : c.getMethods())
			if (m.getName().equals(name) && matches(m, a)) {
				m.trySetAccessible();
				return call(() -> m.invoke(target, a));
			}
		throw new RuntimeException("No matching method " + name + " in " + c.getName());
	}

	public JavaObject RunMethodJO(String name, Object[] args) {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	private static Class<?> load(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	private static boolean matches(Executable e, Object[] args) {
		Class<?>[] p = e.getParameterTypes();
		if (p.length != args.length)
			return false;
		for (int i = 0; i < p.length; i++) {
			Class<?> t = p[i].isPrimitive() ? BOXES.get(p[i]) : p[i];
			if (args[i] == null ? p[i].isPrimitive() : !t.isInstance(args[i]))
				return false;
		}
		return true;
	}

	private interface Call {
		Object run() throws ReflectiveOperationException;
	}

	private static Object call(Call c) {
		try {
			return c.run();
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
