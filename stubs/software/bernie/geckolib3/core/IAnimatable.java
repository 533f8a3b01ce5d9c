// Stand-in for GeckoLib's animatable marker: something a GeckoLib model animates.
package software.bernie.geckolib3.core;

public interface IAnimatable {
}
