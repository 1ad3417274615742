/*
 * Keeps one process-wide stack of weak references to open screens. BaseActivity pushes its own
 * reference at the end of onCreate and removes it in onDestroy. The kill methods walk the stack
 * from oldest to newest, finishing matching activities and pruning entries whose activity was
 * already collected, and AppExit finishes them all before ending the process. An exception inside
 * a kill method is logged and stops the walk, leaving entries not yet visited in place. The stack
 * is created by the first add, so most readers need an activity to have registered first.
 */
package dream.style.club.zm.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;

public class AppManager {
    private static final String TAG = "ActivityStackManager";

    private static AppManager activityStackManager = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (activityStackManager == null) {
            activityStackManager = new AppManager();
        }
        return activityStackManager;
    }

    /**
     * Created lazily by addActivity. Until the first activity registers, it stays null, and every
     * reader except removeActivity and killEntry expects that at least one add has happened.
     */
    private Stack<WeakReference<BaseActivity>> mActivityStack;

    /**
     * @return int
     * @explain 获取堆栈的数量大小
     */
    public int stackSize(){
        // Counts references, not live activities: entries whose activity was collected but not yet
        // pruned are included.
        return mActivityStack.size();
    }
    /**
     * @return Activity Stack
     * @explain 获取Activity堆栈
     */
    public Stack<WeakReference<BaseActivity>> getStack() {
        return mActivityStack;
    }

    /**
     * @param activityWeakReference Activity
     * @explain 添加activity到堆栈
     */
    public void addActivity(WeakReference<BaseActivity> activityWeakReference) {
        if (mActivityStack == null) {
            mActivityStack = new Stack<>();
        }
        // Adding the same reference twice keeps two separate entries.
        mActivityStack.add(activityWeakReference);
    }

    /**
     * @param activityWeakReference
     * 删除当前activity 弱引用
     *
     */
    public void removeActivity( WeakReference<BaseActivity> activityWeakReference){
        if (mActivityStack!=null){
            // Stack.remove uses equals, which WeakReference leaves as identity, so only the exact
            // object that was added is removed.
            mActivityStack.remove(activityWeakReference);
        }

    }

    /**
     * @return Activity
     * @explain 获取栈顶的Activity, 即最后添加的Activity
     */
    public Activity getTopActivity() {
        // Requires a non-empty stack. Returns null when the newest entry's activity has been
        // collected, without looking further down for a live one.
        if (mActivityStack.lastElement().get() == null) {
            return null;
        }
        return mActivityStack.lastElement().get();
    }

    /**
     * @param cls Class<?>
     * @return Activity
     * @explain 获取指定class的Activity
     */
    public Activity getActivityByClass(Class<?> cls) {
        // Compares exact runtime classes, so a subclass of cls does not match; the oldest live
        // match wins because iteration starts at the bottom of the stack.
        for (WeakReference<BaseActivity> activityWeakReference : mActivityStack) {
            BaseActivity activity = activityWeakReference.get();
            if (activity != null && activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * @explain 结束最后添加的Activity, 即栈顶的Activity
     */
    public void killTopActivity() {
        try {
            // On an empty stack lastElement throws, and the error is only logged.
            killEntry(mActivityStack.lastElement());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * @param activityWeakReference Activity
     * @see 结束指定Activity
     */
    public void killActivity(WeakReference<BaseActivity> activityWeakReference) {
        try {
            // Matches by class name, not identity: the oldest live entry whose activity has the
            // same class as the given one is removed and finished, even if it is a different
            // instance. Dead entries passed on the way are pruned.
            Iterator<WeakReference<BaseActivity>> it = mActivityStack.iterator();
            while(it.hasNext()){
                WeakReference<BaseActivity> TempAc = it.next();
                if (TempAc.get() == null) {
                    it.remove();
                } else if (TempAc.get().getClass().getName().equals(activityWeakReference.get().getClass().getName())) {
                    it.remove();
                    TempAc.get().finish();
                    break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public void killEntry(WeakReference<BaseActivity> activityWeakReference) {
        try{
            if (mActivityStack!=null){
                mActivityStack.remove(activityWeakReference);
                // Finishing comes after removal, so an entry whose activity is already gone is
                // still taken out of the stack before the failure is logged.
                activityWeakReference.get().finish();
            }
        }catch (Exception e){
            Log.e(TAG, e.getMessage());
        }

    }


    /**
     * @param cls Class<?>
     * @see 结束指定class的Activity
     */
    public void killActivity(Class<?> cls) {
        try {
            // Stops after the oldest live instance of exactly cls, so later instances of that
            // class stay open.
            ListIterator<WeakReference<BaseActivity>> it = mActivityStack.listIterator();
            while (it.hasNext()) {
                BaseActivity activity = it.next().get();
                if (activity == null) {
                    it.remove();
                } else if (activity.getClass() == cls) {
                    it.remove();
                    if (null != activity) activity.finish();
                    break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * @param list List<Class<?>>
     * @see 结束指定的多个activity
     */
    public void killActivity(List<Class<?>> list) {
        try {
            ListIterator<WeakReference<BaseActivity>> it = mActivityStack.listIterator();
            while (it.hasNext()) {
                BaseActivity activity = it.next().get();
                if (activity == null) {
                    it.remove();
                    continue;
                }
                // Unlike the single-class overload this does not stop, so every live instance of
                // every listed class is finished. Example: stack [A, B, A] with list [A] finishes
                // both A entries and leaves [B].
                for (int i = 0; i < list.size(); i++) {
                    if (activity.getClass() == list.get(i)) {
                        it.remove();
                        if (null != activity) activity.finish();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 结束所有Activity
     */
    public void killAllActivity() {
        try {
            ListIterator<WeakReference<BaseActivity>> it = mActivityStack.listIterator();
            while (it.hasNext()) {
                BaseActivity activity = it.next().get();
                if (null != activity) activity.finish();
                it.remove();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * @param cls Class
     * @see 结束所有Activity除了指定Activity
     */
    public void killAllActivityExceptOne(Class cls) {
        try {
            // Index-based walk where each removal is followed by i-- so the entry that slid into
            // position i is examined next. Example, keeping B in [A, B, C]: A is finished and i
            // returns to 0, B is skipped, then C at index 1 is finished, leaving [B].
            for (int i = 0; i < mActivityStack.size(); i++) {
                WeakReference<BaseActivity> activity = mActivityStack.get(i);
                BaseActivity live = activity.get();
                if (live == null) {
                    mActivityStack.remove(i);
                    i--;
                    continue;
                }
                if (live.getClass().equals(cls)) {
                    continue;
                }
                if (mActivityStack.get(i) != null) {
                    // Entries below i are already either kept or pruned, so the first class-name
                    // match found by killActivity is this entry at i.
                    killActivity(activity);
                    i--;
                    continue;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * @param context
     * @see 结束所有Activity并退出应用程序
     */
    public void AppExit(Context context) {
        // Every registered activity is finished first, then the current process is killed by its
        // own pid, so nothing after this call runs.
        killAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
