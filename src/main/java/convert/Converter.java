package convert;

/**
 * Turns one value into another, such as a cursor into the objects of its rows.
 */
public interface Converter {
    Object apply(Object obj);
}
