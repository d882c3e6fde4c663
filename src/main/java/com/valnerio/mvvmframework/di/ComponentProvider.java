/*
 * Supplies the ComponentHolder's navigator as a Dagger Factory; get throws NullPointerException
 * with a message when the holder returns null.
 */
package com.valnerio.mvvmframework.di;

import com.valnerio.mvvmframework.navigation.NavigatorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentProvider implements Factory<NavigatorImpl> {
  private final ComponentHolder holder;

  public ComponentProvider(ComponentHolder holder) {
    // Checked only when the JVM runs with assertions enabled.
    assert holder != null;
    this.holder = holder;
  }

  public static Factory<NavigatorImpl> create(
      ComponentHolder holder) {
    return new ComponentProvider(holder);
  }

  @Override
  public NavigatorImpl get() {
    return Preconditions.checkNotNull(holder.getNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
