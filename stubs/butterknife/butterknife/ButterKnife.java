// Stand-in for ButterKnife 7 and 8 at once: runs the checked-in X_ViewBinding (8) or X$$ViewBinder (7)
// of the target's class or nearest superclass that has one; a class whose binding was never generated is
// bound from its @BindView fields and @OnClick methods.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ButterKnife {
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    public static final class Finder {
        public View findRequiredView(Object source, int id, String who) {
            return Utils.findRequiredView((View) source, id, who);
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            try {
                return (Unbinder) Class.forName(c.getName() + "_ViewBinding").getConstructor(c, View.class).newInstance(target, source);
            } catch (ClassNotFoundException e) {
                ViewBinder<Object> binder = viewBinder(c);
                if (binder != null) {
                    binder.bind(new Finder(), target, source);
                    return () -> binder.unbind(target);
                }
                // ButterKnife itself reads no annotations at run time (its @BindView is
                // class-retained) and leaves such a class unbound; here a class with any @BindView
                // field or @OnClick method is bound by reflection, and the search then returns, so
                // no binding of a superclass further up the chain is run.
                if (bindAnnotated(c, target, source)) {
                    return () -> { };
                }
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                        : new RuntimeException("Unable to bind views for " + target.getClass().getName(), e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
            }
        }
        return () -> { };
    }

    @SuppressWarnings("unchecked")
    public static void unbind(Object target) {
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            ViewBinder<Object> binder = viewBinder(c);
            if (binder != null) {
                binder.unbind(target);
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static ViewBinder<Object> viewBinder(Class<?> c) {
        try {
            return (ViewBinder<Object>) Class.forName(c.getName() + "$$ViewBinder").getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create " + c.getName() + "$$ViewBinder", e);
        }
    }

    private static boolean bindAnnotated(Class<?> c, Object target, View source) {
        boolean found = false;
        for (Field f : c.getDeclaredFields()) {
            BindView b = f.getAnnotation(BindView.class);
            if (b != null) {
                f.setAccessible(true);
                try {
                    f.set(target, Utils.findRequiredView(source, b.value(), "field '" + f.getName() + "'"));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                found = true;
            }
        }
        for (Method m : c.getDeclaredMethods()) {
            OnClick o = m.getAnnotation(OnClick.class);
            if (o == null) {
                continue;
            }
            m.setAccessible(true);
            for (int id : o.value()) {
                Utils.findRequiredView(source, id, "method '" + m.getName() + "'").setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        try {
                            m.invoke(target, m.getParameterCount() == 0 ? new Object[0] : new Object[]{v});
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
            found = true;
        }
        return found;
    }
}
