/*
 * Gathers the two modules an ActivityInjectorImpl is built from. The ComponentHolder is required,
 * and build throws IllegalStateException without it; a missing AppModule is replaced with a new
 * default one. Both setters reject null through checkNotNull and return the builder for chaining.
 */
package sm.booster.coolermaster.di;

import dagger.internal.Preconditions;
import com.valnerio.mvvmframework.di.ComponentHolder;

public final class ActivityInjectorBuilder
{
  ComponentHolder mvvmModule;
  AppModule appModule;
  
  /**
   * Package-private; callers obtain an instance through ActivityInjectorImpl.builder().
   */
  ActivityInjectorBuilder() {}
  
  public ActivityInjector build()
  {
    if (this.mvvmModule == null) {
      throw new IllegalStateException(ComponentHolder.class.getCanonicalName() + " must be set");
    }
    if (this.appModule == null) {
      this.appModule = new AppModule();
    }
    return new ActivityInjectorImpl(this);
  }
  
  public ActivityInjectorBuilder setMvvmModule(ComponentHolder mvvmModule)
  {
    this.mvvmModule = Preconditions.checkNotNull(mvvmModule);
    return this;
  }
  
  public ActivityInjectorBuilder setAppModule(AppModule appModule)
  {
    this.appModule = Preconditions.checkNotNull(appModule);
    return this;
  }
}
