/*
 * Looks up an enum constant by reflection: reads the named declared field from each constant in
 * declaration order and returns the first whose value equals the given one.
 */
package com.privilin.app.utils;

import java.lang.reflect.Field;

/**
 * Finds the enum constant whose field of the given name holds the given value.
 */
public class ValueOf {

    public static <T extends Enum<T>> T valueOf(Class<T> type, String fieldName, Object value) {
        try {
            Field field = type.getDeclaredField(fieldName);
            // Allows the field to be read even when it is private.
            field.setAccessible(true);
            for (T constant : type.getEnumConstants()) {
                Object fieldValue = field.get(constant);
                // Matching uses equals, so a Long 2L does not match an Integer field value 2; a
                // null value matches a null field.
                if (fieldValue == null ? value == null : fieldValue.equals(value)) {
                    return constant;
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException(type.getName() + "." + fieldName, e);
        }
        // No match gives null, while a missing field throws IllegalArgumentException naming
        // Type.field.
        return null;
    }
}
