/*
 * Walks every class nested in R by reflection and checks that ids never repeat, each id's top byte
 * is 0x7f, and all ids in one nested class share a type byte that no other class claims.
 */
package com.sellerex.books3204;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdIsUniqueAndInItsOwnTypeRange() throws IllegalAccessException {
        assertEquals(0x7f0b001c, R.layout.activity_main);
        Map<Integer, String> names = new HashMap<>();
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertNull(name + " repeats an id", names.put(id, name));
                // Bits 16 to 23 are the type byte; for 0x7f0b001c, shifting gives 0x7f0b and
                // masking leaves 0x0b.
                int idType = (id >>> 16) & 0xff;
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                // The first field seen sets this class's type byte and claims it, so a later class
                // reusing that byte fails.
                if (typeByte == null) {
                    typeByte = idType;
                    String owner = typeOwners.put(typeByte, type.getSimpleName());
                    assertNull(name + " is in the type range of " + owner, owner);
                }
                assertEquals(name + " type byte", typeByte.intValue(), idType);
            }
        }
    }
}
