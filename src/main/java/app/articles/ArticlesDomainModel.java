/*
 * Immutable value holder for one article, with every field a String set once in the constructor.
 * The equals, hashCode and toString methods all read the same seven fields, so two instances match
 * only when every field matches.
 */
package app.articles;

public final class ArticlesDomainModel {
    public final String id;
    public final String date;
    public final String link;
    public final String title;
    public final String createdAt;
    public final String modifiedAt;
    public final String content;

    public ArticlesDomainModel(String id, String date, String link, String title, String createdAt, String modifiedAt, String content) {
        this.id = id;
        this.date = date;
        this.link = link;
        this.title = title;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ArticlesDomainModel)) return false;
        ArticlesDomainModel that = (ArticlesDomainModel) o;
        // Compares field by field in declaration order and stops at the first mismatch; each field
        // of this instance must be non-null or the call throws NullPointerException.
        return id.equals(that.id) && date.equals(that.date) && link.equals(that.link) && title.equals(that.title) && createdAt.equals(that.createdAt) && modifiedAt.equals(that.modifiedAt) && content.equals(that.content);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with the multiplier 31, so equal objects
        // give equal hashes; like equals, it needs non-null fields.
        int result = id.hashCode();
        result = 31 * result + date.hashCode();
        result = 31 * result + link.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + createdAt.hashCode();
        result = 31 * result + modifiedAt.hashCode();
        result = 31 * result + content.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ArticlesDomainModel(id=" + id + ", date=" + date + ", link=" + link + ", title=" + title + ", createdAt=" + createdAt + ", modifiedAt=" + modifiedAt + ", content=" + content + ")";
    }
}
