/*
 * User action carrying a comment string; two actions are equal exactly when their comments are
 * equal, and the hash is the comment's own hash.
 */
package app.cart

class SaveCommentAction(val comment: String) : CartUserActionBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveCommentAction) return false
        if (comment != other.comment) return false
        return true
    }

    override fun hashCode(): Int {
        return comment.hashCode()
    }

    override fun toString(): String {
        return "SaveComment(comment=$comment)"
    }
}
