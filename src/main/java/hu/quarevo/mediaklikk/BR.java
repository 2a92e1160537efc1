/*
 * Holds the single binding variable id, _all with value 0, which DataBinderMapperImpl maps back to
 * the name "_all".
 */
package hu.quarevo.mediaklikk;

public class BR {
    public static final int _all = 0;
}
