/*
 * Routes a home-screen entry to one of the host's callbacks when invoked, with `kind` choosing
 * between the primary action and the app-info action. The entry and the host are fixed at
 * construction, so each instance always dispatches the same event.
 */
package app.home;

import app.catalog.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EventDispatchAction implements Function0 {
   public final int kind;
   /**
    * Holds the callback functions that every dispatch goes through.
    */
   public final HomeCallbacks host;
   public final HomeEntry event;

   public EventDispatchAction(HomeEntry event, HomeCallbacks host, int kind) {
      this.kind = kind;
      this.event = event;
      this.host = host;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         // Primary action: menu entries open their menu item, and pinned apps launch.
         case 0: {
            HomeEntry event = this.event;
            boolean isMenu = event instanceof MenuAction;
            HomeCallbacks host = this.host;
            if (isMenu) {
               host.onMenu.invoke(((MenuAction) event).item);
            } else {
               // Only `MenuAction` and `PinnedApp` are handled; any other entry type throws
               // instead of being ignored.
               if (!(event instanceof PinnedApp)) {
                  throw new W1.d_2(0);
               }
               Function2 onLaunchApp = host.onLaunchApp;
               AppInfo app = ((PinnedApp) event).app;
               // The launch callback receives the package name and the activity name as two
               // separate arguments.
               onLaunchApp.invoke(app.packageName, app.activityName);
            }
            return Unit.INSTANCE;
         }
         // Any `kind` other than 0 opens app info.
         default: {
            HomeEntry event = this.event;
            // Only pinned apps have app info; menu entries and other types do nothing here.
            if (event instanceof PinnedApp) {
               this.host.onAppInfo.invoke(((PinnedApp) event).app);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
