/*
 * Generic one-method function turning a ParamType value into a ReturnType.
 */
package app.ui;

public interface Transformer<ReturnType, ParamType> {
	public ReturnType transform(ParamType param);
}
