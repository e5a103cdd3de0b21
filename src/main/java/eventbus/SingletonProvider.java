/*
 * Caches the first value from a wrapped provider and returns it on every later get, using
 * double-checked locking on a volatile field.
 */
package eventbus;

import providers.Provider;

public class SingletonProvider implements Provider {
  /**
   * A private sentinel is used instead of null, so a provider that returns null is still called
   * only once.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Object value;

  private volatile Provider provider;

  public SingletonProvider(Provider provider) {
    this.value = UNINITIALIZED;
    this.provider = provider;
  }

  @Override
  public Object get() {
    Object result = this.value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = this.value;
        if (result == UNINITIALIZED) {
          result = this.value = provider.get();
          provider = null;
        }
      }
    }
    return result;
  }
}
