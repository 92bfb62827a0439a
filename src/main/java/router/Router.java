package router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/** The app's router: a thin front over ARouter. */
public class Router {

    private static final Router INSTANCE = new Router();

    private Router() {
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public static Router get() {
        return INSTANCE;
    }

    public static Router instance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    /** Fills the target's @Autowired fields from its extras or arguments. */
    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    /** Same as inject: the target registers to receive its route parameters. */
    public void register(Object target) {
        inject(target);
    }

    /** The provider (service) registered for this type. */
    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public <T> T getService(Class<? extends T> service) {
        return navigation(service);
    }

    public <T> T service(Class<? extends T> service) {
        return navigation(service);
    }
}
