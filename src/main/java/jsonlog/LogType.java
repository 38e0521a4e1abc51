/*
 * Describes one log kind: creates an empty Tool to fill from JSON, and returns a list for a
 * FieldSet.
 */
package jsonlog;

import model.FieldSet;
import model.Tool;

import java.util.List;

public interface LogType {

  List getFields(FieldSet fields);

  Tool create();

}
