/*
 * Supplies the Scheduler binding by calling scheduler() on the AppModule instance held since
 * construction. get(), provideInstance and proxyScheduler form one chain that ends in a null
 * check.
 */
package com.welvitia.margicalmusic.di.module;

import com.welvitia.sinema.data.ext.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_SchedulerFactory implements Factory<Scheduler> {
    private final AppModule module;

    public AppModule_SchedulerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideInstance(module);
    }

    public static Scheduler provideInstance(AppModule module) {
        return proxyScheduler(module);
    }

    public static AppModule_SchedulerFactory create(AppModule module) {
        return new AppModule_SchedulerFactory(module);
    }

    public static Scheduler proxyScheduler(AppModule instance) {
        // A null from scheduler() throws NullPointerException with this message instead of
        // entering the graph.
        return Preconditions.checkNotNull(instance.scheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
