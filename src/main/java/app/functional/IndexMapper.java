/*
 * Joins the wc.Indexable and Mapper contracts and adds one int-to-int method, mapIndex.
 */
package app.functional;

public interface IndexMapper<T> extends wc.Indexable, Mapper {

    int mapIndex(int index);

}
