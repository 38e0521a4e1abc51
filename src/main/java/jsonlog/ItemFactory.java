/*
 * Supplies empty JsonEntity items and presized lists for JsonHelper.parseList to fill.
 */
package jsonlog;

import model.JsonEntity;

import java.util.ArrayList;

public interface ItemFactory<M extends JsonEntity> {
  M newItem();

  ArrayList<M> newList(int capacity);
}
