/*
 * Collects providers and, on the first get, turns them into a set of their values using
 * double-checked locking on the volatile values field. Before that, addProvider only stores
 * providers; afterwards it resolves each new provider at once.
 */
package eventbus;

import providers.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class ProviderSet implements Provider {

  private volatile Set values;
  private volatile Set providers = Collections.newSetFromMap(new ConcurrentHashMap());

  ProviderSet(Collection providers) {
    this.values = null;
    this.providers.addAll(providers);
  }

  static ProviderSet fromCollection(Collection coll) {
    // The argument must be a Set, or the cast fails.
    return new ProviderSet((Set) coll);
  }

  private synchronized void materialize() {
    Iterator it = this.providers.iterator();

    while (it.hasNext()) {
      Provider p = (Provider) it.next();
      // The set is backed by a ConcurrentHashMap, so equal values collapse into one and a null
      // value throws.
      this.values.add(p.get());
    }

    this.providers = null;
  }

  synchronized void addProvider(Provider p) {
    if (this.values == null) {
      this.providers.add(p);
    } else {
      this.values.add(p.get());
    }
  }

  @Override
  public Set get() {
    if (this.values == null) {
      synchronized (this) {
        if (this.values == null) {
          this.values = Collections.newSetFromMap(new ConcurrentHashMap());
          this.materialize();
        }
      }
    }

    // The unmodifiable wrapper is a view, so values added later through addProvider appear in sets
    // already returned.
    return Collections.unmodifiableSet(this.values);
  }
}
