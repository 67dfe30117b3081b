package app.bindings;

import android.widget.LinearLayout;

import androidx.lifecycle.s_2;

import com.facebook.ads.NativeAdLayout;

import injection.CachingProvider;
import injection.ComponentConfig;
import injection.ComponentFactory;
import injection.DelegateProvider;
import injection.InjectionTarget;
import injection.Provider;
import injection.Resolver;
import injection.ScreenFactory;

import providers.ContextFactory;

/**
 * Both constructors fill the same Object fields with unrelated things: providers in one, ad
 * layouts in the other. Readers must cast to match the constructor that was used.
 */
public final class ScreenComponent {
  public final Object instanceHolder;

  public final Object registry;

  public final Object resolver;

  public final Object factory;

  public final Object contextProvider;

  public final Object config;

  public ScreenComponent(ComponentConfig config, InjectionTarget instance) {
    this.config = config;
    this.contextProvider = CachingProvider.of(new ContextFactory(config.applicationInstance));
    // A null instance is rejected before the holder or any provider refers to it.
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    this.instanceHolder = new s_2(3, instance);
    // Created empty so the resolver can take it before the screen factory exists. The screen
    // factory needs the factory, which needs the resolver, which needs this registry. The delegate
    // is set last to close the cycle.
    this.registry = new DelegateProvider();
    this.resolver = new Resolver(config.applicationInstance, (Provider) contextProvider, config.resolverProvider, config.resolverModule, (Provider) registry, config.sharedProvider);
    this.factory = new ComponentFactory((Provider) contextProvider, (Provider) resolver);
    Provider screenFactoryProvider = CachingProvider.of(new ScreenFactory(config.applicationInstance, config.screenProvider, (Provider) contextProvider, config.sharedProvider, (Provider) instanceHolder, (Provider) factory));
    DelegateProvider localFactoryProvider = (DelegateProvider) registry;
    // the delegate may only be set once
    if (localFactoryProvider.delegate != null) {
      throw new IllegalStateException();
    }
    localFactoryProvider.delegate = screenFactoryProvider;
  }

  public ScreenComponent(LinearLayout ads, LinearLayout contextProvider,
      LinearLayout instanceHolder, LinearLayout registry, LinearLayout resolver,
      NativeAdLayout factory) {
    // In this form config holds the ads layout, not a ComponentConfig.
    this.config = ads;
    this.contextProvider = contextProvider;
    this.instanceHolder = instanceHolder;
    this.registry = registry;
    this.resolver = resolver;
    this.factory = factory;
  }
}
