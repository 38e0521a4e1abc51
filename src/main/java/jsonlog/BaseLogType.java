/*
 * A LogType base whose getFields ignores the FieldSet and returns an empty, unmodifiable list.
 */
package jsonlog;

import model.FieldSet;

import java.util.Collections;
import java.util.List;

public abstract class BaseLogType implements LogType {

  @Override
  public List getFields(FieldSet fields) {
    return Collections.emptyList();
  }

}
