/*
 * Value object pairing a list of pinned posts with the regular post list. Equality, hashing and
 * text are all built from both lists.
 */
package app.domain.models;

import java.util.ArrayList;

public final class PostListDomainModel {

  public final ArrayList<PostDomainModel> pinnedPost;

  public final ArrayList<PostDomainModel> posts;

  public PostListDomainModel(ArrayList<PostDomainModel> pinnedPost, ArrayList<PostDomainModel> posts) {
    this.pinnedPost = pinnedPost;
    this.posts = posts;
  }

  /**
   * True only for another PostListDomainModel whose two lists are equal in order and content. Both
   * fields are dereferenced, so neither may be null here or in hashCode.
   */
  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof PostListDomainModel) {
        PostListDomainModel model = (PostListDomainModel)other;
        if (this.pinnedPost.equals(model.pinnedPost) && this.posts.equals(model.posts)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // Pinned-list hash times 31 plus posts-list hash, so swapping the two lists changes the
    // result.
    return this.posts.hashCode() + this.pinnedPost.hashCode() * 31;
  }

  @Override
  public final String toString() {
    StringBuilder cache = new StringBuilder("PostListDomainModel(pinnedPost=");
    cache = cache.append(this.pinnedPost).append(", posts=").append(this.posts).append(')');
    return cache.toString();
  }
}
