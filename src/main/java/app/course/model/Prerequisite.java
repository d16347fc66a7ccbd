/*
 * Immutable pair linking a course ID to the ID of a course it requires, with both IDs null-checked
 * at construction.
 */
package app.course.model;

import checks.ParameterChecks;

public final class Prerequisite {
    public final String courseId;        // ID of the course
    public final String prerequisiteId;  // ID of the prerequisite course

    public Prerequisite(String courseId, String prerequisiteId) {
        // Both checks run before either final field is assigned.
        ParameterChecks.checkNotNull(courseId, "courseId");
        ParameterChecks.checkNotNull(prerequisiteId, "prerequisiteId");
        this.courseId = courseId;
        this.prerequisiteId = prerequisiteId;
    }
}
