/*
 * Provides one shared, lazily built data store for launcher settings. The static block builds the
 * property descriptor and a g1.b_2 holder from a migrations producer and the value stored as
 * holder.b. getLauncherDataStore builds the store inside the holder on the first call and returns
 * that same instance afterwards.
 */
package app.opds;

import android.content.Context;

import java.util.List;

public abstract class LauncherDataStoreKt {
   public static final q2.e_2[] $$delegatedProperties;
   public static final g1.b_2 launcherDataStoreHolder;

   static {
      k2.m_2 property = new k2.m_2(LauncherDataStoreKt.class, "launcherDataStore", "getLauncherDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
      k2.t_2.a.getClass();
      $$delegatedProperties = new q2.e_2[]{property};
      g1.a_2 produceMigrations = g1.a_2.e;
      B2.c_2 ioDispatcher = u2.D_2.b;
      u2.l0_2 job = u2.x_2.b();
      ioDispatcher.getClass();
      z2.d_2 scope = u2.x_2.a(g0.c_2.e0(ioDispatcher, job));
      launcherDataStoreHolder = new g1.b_2(produceMigrations, scope);
   }

   public static final A.Z_2 getLauncherDataStore(Context $this$launcherDataStore) {
      k2.h_2.e($this$launcherDataStore, "<this>");
      g1.b_2 holder = launcherDataStoreHolder;
      q2.e_2 property = $$delegatedProperties[0];
      holder.getClass();
      k2.h_2.e(property, "property");
      A.Z_2 instance = holder.d;
      // Once holder.d is set, calls return it without taking the lock.
      if (instance == null) {
         // Builds the data store once, guarded by the holder's lock
         synchronized (holder.c) {
            // The check is repeated under the lock, so two threads that both pass the first check
            // still build the store only once.
            if (holder.d == null) {
               // The application context is used instead of the caller's, so the cached store does
               // not keep a short-lived context such as an Activity.
               Context applicationContext = $this$launcherDataStore.getApplicationContext();
               j2.c_2 migrationsProducer = holder.a;
               k2.h_2.d(applicationContext, "applicationContext");
               List migrations = (List) migrationsProducer.o(applicationContext);
               u2.w_2 holderScope = holder.b;
               A.g0_2 fileProducer = new A.g0_2(applicationContext, 4, holder);
               k2.h_2.e(migrations, "migrations");
               f1.f_2 storage = new f1.f_2(D2.f_2.a, new A.K_2(14, fileProducer));
               C0.a_2 corruptionHandler = new C0.a_2(23, false);
               List initTasks = g0.c_2.Y(new d1.d_2(migrations, null));
               d1.P_2 dataStore = new d1.P_2(storage, initTasks, corruptionHandler, holderScope);
               A.Z_2 wrapped = new A.Z_2(22, dataStore);
               holder.d = new A.Z_2(22, wrapped);
            }
            instance = holder.d;
            k2.h_2.b(instance);
         }
      }
      return instance;
   }
}
