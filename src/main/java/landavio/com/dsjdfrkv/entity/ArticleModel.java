/*
 * Holds one article together with the three fixed article lists. The constructor turns a voice
 * base name into a full .mp3 address under VOICE_HOST, and each getData method builds a new list
 * on every call. The class is Serializable so that a model can travel as an intent extra to the
 * detail screen. MoreActivity uses the lists one at a time by type, and ArticleRepository joins
 * them.
 */
package landavio.com.dsjdfrkv.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A breed article: title, text and the address its voice streams from.
 */
public class ArticleModel implements Serializable {
    /** Where the breeds' voices are served from. */
    private static final String VOICE_HOST = "https://example.com/voice/";

    /**
     * The fields are public and mutable; screens read title and content directly.
     */
    public String title;
    public String content;
    /**
     * The full address of the voice file, built once in the constructor.
     */
    public String url;

    /**
     * voice is a base name without extension, such as "persian"; url becomes VOICE_HOST followed
     * by persian.mp3.
     */
    public ArticleModel(String title, String content, String voice) {
        this.title = title;
        this.content = content;
        this.url = VOICE_HOST + voice + ".mp3";
    }

    /** Cat breeds. */
    public static List<ArticleModel> getData() {
        // A new list is made on each call, so callers may add or remove entries without affecting
        // other callers' lists.
        List<ArticleModel> list = new ArrayList<>();
        // Persian is index 0 here and in ArticleRepository.getArticles(); HomeTest and Launch both
        // rely on it coming first.
        list.add(new ArticleModel("Persian", "A long-haired, flat-faced cat with a calm and gentle nature. Its coat needs daily brushing.", "persian"));
        // Siamese, at index 1, is the second article HomeTest opens.
        list.add(new ArticleModel("Siamese", "A slender, talkative cat with blue eyes and dark points on its face, ears, paws and tail.", "siamese"));
        list.add(new ArticleModel("Maine Coon", "One of the largest domestic cats, with a shaggy coat and tufted ears. Friendly and playful.", "maine_coon"));
        list.add(new ArticleModel("British Shorthair", "A sturdy cat with a dense, plush coat and round face. Easygoing and quiet.", "british_shorthair"));
        list.add(new ArticleModel("Ragdoll", "A large, soft cat that tends to go limp when picked up. Very affectionate with people.", "ragdoll"));
        list.add(new ArticleModel("Bengal", "An active cat with a spotted or marbled coat like a wild leopard. Loves climbing and water.", "bengal"));
        list.add(new ArticleModel("Scottish Fold", "Known for ears that fold forward and down. Sweet-tempered and adaptable.", "scottish_fold"));
        // The eighth and last cat; getArticles() places the first dog right after it, at index 8.
        list.add(new ArticleModel("Sphynx", "A nearly hairless cat with a warm, suede-like skin. Needs regular baths and a warm home.", "sphynx"));
        return list;
    }

    /** Dog breeds. */
    public static List<ArticleModel> getData2() {
        // Eight dogs; in getArticles() they follow the eight cats, at indices 8 to 15.
        List<ArticleModel> list = new ArrayList<>();
        list.add(new ArticleModel("Golden Retriever", "A friendly, intelligent dog with a golden coat. Easy to train and great with children.", "golden_retriever"));
        list.add(new ArticleModel("Labrador", "An outgoing, even-tempered dog that loves to swim and to fetch. Needs plenty of exercise.", "labrador"));
        list.add(new ArticleModel("German Shepherd", "A loyal, courageous working dog, often trained for police and guide work.", "german_shepherd"));
        list.add(new ArticleModel("Poodle", "A clever dog with a curly, low-shedding coat, in toy, miniature and standard sizes.", "poodle"));
        list.add(new ArticleModel("Shiba Inu", "A small, alert dog from Japan with a fox-like face and an independent mind.", "shiba_inu"));
        list.add(new ArticleModel("Corgi", "A short-legged herding dog with a long body, big ears and a cheerful bark.", "corgi"));
        list.add(new ArticleModel("Husky", "A strong sled dog with a thick double coat and often blue eyes. Loves to run and howl.", "husky"));
        list.add(new ArticleModel("Beagle", "A merry scent hound with a great nose and a loud voice. Curious and good with other dogs.", "beagle"));
        return list;
    }

    /** Other pets. */
    public static List<ArticleModel> getData3() {
        // Six entries; MoreActivity shows this list for any type other than 1 or 2.
        List<ArticleModel> list = new ArrayList<>();
        list.add(new ArticleModel("Holland Lop", "A small rabbit with floppy ears and a compact body. Gentle and easy to handle.", "holland_lop"));
        list.add(new ArticleModel("Syrian Hamster", "A solitary little rodent that is busy at night. Keep one per cage.", "syrian_hamster"));
        list.add(new ArticleModel("Budgerigar", "A small, chatty parrot that can learn words. Happiest with a companion bird.", "budgerigar"));
        list.add(new ArticleModel("Guinea Pig", "A social rodent that squeaks when happy. Needs fresh hay and vitamin C every day.", "guinea_pig"));
        list.add(new ArticleModel("Cockatiel", "A crested parrot that whistles tunes and enjoys gentle head scratches.", "cockatiel"));
        list.add(new ArticleModel("Goldfish", "A hardy pond and aquarium fish that needs a roomy, well-filtered tank.", "goldfish"));
        return list;
    }
}
