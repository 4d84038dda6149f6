/*
 * Combines ComponentProvider with tb.b_2 into a single component type.
 */
package feature.component;

public interface FeatureComponent extends tb.b_2, ComponentProvider {
}
