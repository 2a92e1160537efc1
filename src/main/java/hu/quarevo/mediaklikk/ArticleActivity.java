/*
 * Shows one article. launch fetches the content by id, stores it in the article store, and only
 * then starts the activity with the id as an extra. onCreate reads that id, loads the stored
 * article and fills the title, date, lead, image and web view. Starting the activity some other
 * way depends on the store already holding the id.
 */
package hu.quarevo.mediaklikk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.nostra13.universalimageloader.core.ImageLoader;

import hu.quarevo.mediaklikk.api_23.model.ContentType;
import hu.quarevo.mediaklikk.api_23.requests.FindContentTask;
import hu.quarevo.mediaklikk.model.Article;
import hu.quarevo.mediaklikk.store.ArticleStore;
import hu.quarevo.mediaklikk.utils.DateUtils;
import hu.quarevo.utilities.CoroutineBridge;

public class ArticleActivity extends MKActivity {

    public static void launch(Context context, String articleId) {
        // The fetch runs as a suspending task. The second lambda gets the result, and the third
        // gets the failure.
        CoroutineBridge.suspend(
                continuation -> FindContentTask.invoke(articleId, ContentType.ARTICLE, continuation),
                it -> {
                    // The article is stored before the activity starts, so the store can supply it
                    // when onCreate loads it.
                    ArticleStore.getInstance().storeItem(new Article((hu.quarevo.mediaklikk.api_23.model.Article) it));
                    Intent intent = new Intent(context, ArticleActivity.class);
                    intent.putExtra("articleId", articleId);
                    context.startActivity(intent);
                }, it -> {
                    // On failure the user sees a short toast and no activity is started.
                    Toast.makeText(context, R.string.content_load_error, Toast.LENGTH_SHORT).show();
                    return null;
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is null when the theme provides none, so the up button is enabled only
        // when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The id comes from the extra set by launch; the views are filled inside the callback that
        // delivers the loaded article.
        ArticleStore.getInstance().loadItem(getIntent().getStringExtra("articleId"), article -> {
            ((TextView) findViewById(R.id.article_title)).setText(article.getName());
            ((TextView) findViewById(R.id.article_date)).setText(DateUtils.toDateString(article.getPubDate()));
            ((TextView) findViewById(R.id.article_lead)).setText(article.getSubtitle());
            ImageLoader.getInstance().displayImage(article.getThumbnail(), (ImageView) findViewById(R.id.article_image));
            // With no URL the body web view is left empty.
            if (article.getUrl() != null) {
                ((WebView) findViewById(R.id.article_body)).loadUrl(article.getUrl());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation closes this activity and returns true to mark the event as handled.
        this.finish();
        return true;
    }
}
