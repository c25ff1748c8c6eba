/*
 * Three kinds of task outcome share this base: Success carries an int, Error a message, and
 * Progress an item name with two counts. Each subclass defines equals, hashCode and toString over
 * all of its fields, so two results with equal fields compare equal and hash alike. Every subclass
 * calls the marker constructor with null, which simply delegates to the no-argument one.
 */
package app.battery;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TaskResult {
    public static final class Success extends TaskResult {
        public final int task;

        public Success(int task) {
            super(null);
            this.task = task;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Success) {
                    if (this.task == ((Success) obj).task) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The hash is the task number itself, so Success(5) hashes to 5, consistent with
            // equals comparing only task.
            return this.task;
        }

        public String toString() {
            return "Success(task=" + this.task + ")";
        }
    }


    public static final class Error extends TaskResult {
        public final String message;

        public Error(String message) {
            super(null);
            // A null message is rejected here, so every Error built through this constructor has a
            // message to compare and hash.
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Error) {
                    if (Intrinsics.areEqual(this.message, ((Error) obj).message)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String message = this.message;
            if (message != null) {
                return message.hashCode();
            }
            return 0;
        }

        public String toString() {
            return "Error(message=" + this.message + ")";
        }
    }


    public static final class Progress extends TaskResult {
        public final String item;
        public final int progress;
        public final int current;

        public Progress(String item, int progress, int current) {
            super(null);
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
            this.progress = progress;
            this.current = current;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Progress) {
                    return Intrinsics.areEqual(this.item, ((Progress) obj).item) && this.progress == ((Progress) obj).progress && this.current == ((Progress) obj).current;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String item = this.item;
            // Worked example: item "a" (hash 97), progress 2 and current 3 give (97 * 31 + 2) * 31
            // + 3 = 93282.
            return ((((item != null ? item.hashCode() : 0) * 31) + this.progress) * 31) + this.current;
        }

        public String toString() {
            // The labels differ from the field names: progress prints as total and current as
            // Current.
            return "Progress(item=" + this.item + ", total=" + this.progress + ", Current=" + this.current + ")";
        }
    }

    public TaskResult() {
    }

    public TaskResult(DefaultConstructorMarker marker) {
        this();
    }
}
