/*
 * Maps each element of a list through a converter into a new list of the same size and order.
 */
package com.zebra.app.shopping.basic;

import java.util.ArrayList;
import java.util.List;

/**
 * list数组转换
 */
public class ListConvertionToolkit {
    public static <From, To> List<To> convertTo(final List<From> fromList, IValueConverter<From, To> func) {
        ArrayList<To> ret = new ArrayList<>(fromList.size());
        for (From item : fromList) {
            ret.add(func.convert(item));
        }
        return ret;
    }

    public interface IValueConverter<From, To> {
        To convert(From from);
    }


}
