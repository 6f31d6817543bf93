/*
 * Walks R's nested classes by reflection and checks each static int id: its top byte must be 0x7f,
 * its type byte must match the first id in its class, and no id may repeat across classes.
 */
package com.fensalor.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsAreAppIdsTypedByClassAndUnique() throws Exception {
    Set<Integer> seen = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        // Skips instance fields and non-int fields, such as int arrays.
        if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) continue;
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name + " package", 0x7f, id >>> 24);
        // For example, 0x7f0b0001 sets the type byte to 0x0b.
        if (typeByte == null) typeByte = (id >>> 16) & 0xff;
        assertEquals(name + " type", (int) typeByte, (id >>> 16) & 0xff);
        // `seen` is shared by all classes, so a duplicate anywhere fails.
        assertTrue(name + " repeats an id", seen.add(id));
      }
    }
  }
}
