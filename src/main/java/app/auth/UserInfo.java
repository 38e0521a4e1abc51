/*
 * Holds a user's email, first and last name and country in final fields. It compares, hashes and
 * prints by those four values.
 */
package app.auth;

import java.util.Objects;

public final class UserInfo {
  public final String email;
  public final String firstName;
  public final String lastName;
  public final String country;

  public UserInfo(String email, String firstName, String lastName, String country) {
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.country = country;
  }

  @Override public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // instanceof is also false for null, so equals(null) returns false without a null check.
    if (!(other instanceof UserInfo)) {
      return false;
    }
    UserInfo that = (UserInfo) other;
    // Each field is compared with Objects.equals, so two null fields count as equal and never
    // throw.
    return (Objects.equals(this.email, that.email))
        && (Objects.equals(this.firstName, that.firstName))
        && (Objects.equals(this.lastName, that.lastName))
        && (Objects.equals(this.country, that.country));
  }

  @Override public final int hashCode() {
    // Folds the four fields in the same order equals compares them, multiplying by 31 at each
    // step. A null field adds 0, so objects that are equal always get equal hashes.
    int result = Objects.hashCode(email);
    result = ((result * 31) + Objects.hashCode(firstName));
    result = ((result * 31) + Objects.hashCode(lastName));
    result = ((result * 31) + Objects.hashCode(country));
    return result;
  }

  @Override public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("UserInfo(email=");
    builder.append(this.email);
    builder.append(", firstName=");
    builder.append(this.firstName);
    builder.append(", lastName=");
    builder.append(this.lastName);
    builder.append(", country=");
    builder.append(this.country);
    builder.append(')');
    return builder.toString();
  }
}
