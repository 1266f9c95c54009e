// Shared core of the social networks' stand-ins in stubs/ (Renren, Sina Weibo, Facebook, Tencent
// Weibo), whose servers and SDKs can't be had here. Sign-in grants a token at once; each post is
// kept in memory with an id of its own, and an empty text or a token it never granted is refused.
package sns;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class Network {
	public static final class Post {
		public final long id;
		public final String text;
		public final String picPath;

		Post(long id, String text, String picPath) {
			this.id = id;
			this.text = text;
			this.picPath = picPath;
		}
	}

	private final Set<String> tokens = new HashSet<>();
	private final List<Post> posts = new ArrayList<>();

	public String login() {
		String token = UUID.randomUUID().toString();
		tokens.add(token);
		return token;
	}

	public long post(String token, String text, String picPath) throws IOException {
		if (!tokens.contains(token)) {
			throw new IOException("not signed in");
		}
		if (text == null || text.isEmpty()) {
			throw new IOException("empty text");
		}
		Post post = new Post(posts.size() + 1, text, picPath);
		posts.add(post);
		return post.id;
	}

	public List<Post> posts() {
		return posts;
	}
}
