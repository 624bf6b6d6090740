/*
 * Serves as the shared access point for UserRecord rows stored through LitePal, and tells
 * Observers about changes. saveRecord and deleteRecord notify observers. hasType2Cache remembers
 * whether any row has valuetype 2: a save of such a row sets it true, a delete resets it to
 * unknown, and hasType2Record fills it when needed. The query methods return an empty list, 0 or
 * false when LitePal throws.
 */
package app.formula3;

import com.melririx.worksite.project.formula.data.UserRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.litepal.LitePal;

public class RecordRepository extends Observable {
	    private static RecordRepository instance;
	    /**
	     * null means not yet known; true or false is a cached answer to hasType2Record.
	     */
	    private Boolean hasType2Cache = null;

	    /**
	     * Creates the instance the first time it is called; later calls reuse it.
	     */
	    public static RecordRepository getInstance() {
	        if (instance == null) {
	            instance = new RecordRepository();
	        }
	        return instance;
	    }

	    /**
	     * Returns false for a null record, a failed save or an exception. On success, observers
	     * receive the saved record as the argument.
	     */
	    public boolean saveRecord(UserRecord record) {
	        try {
	            if (record != null && record.save()) {
	                setChanged();
	                notifyObservers(record);
	                if (record.getValuetype() == 2) {
	                    hasType2Cache = true;
	                }
	                return true;
	            }
	        } catch (Exception e) {
	        }
	        return false;
	    }

	    /**
	     * Resets the cache to unknown, since the deleted row may have been the last one with
	     * valuetype 2. Observers are notified with a null argument.
	     */
	    public void deleteRecord(long id) {
	        LitePal.delete(UserRecord.class, id);
	        hasType2Cache = null;
	        setChanged();
	        notifyObservers();
	    }

	    /**
	     * Newest first by createtime. If the query throws, the empty list made above is returned.
	     */
	    public List<UserRecord> getAllRecords() {
	        List<UserRecord> records = new ArrayList<>();
	        try {
	            records = LitePal.order("createtime desc").find(UserRecord.class);
	        } catch (Exception e) {
	        }
	        return records;
	    }

	    /**
	     * At most 500 rows with valuetype 2, newest first.
	     */
	    public List<UserRecord> getType2Records() {
	        List<UserRecord> records = new ArrayList<>();
	        try {
	            records = LitePal
	                    .where("valuetype = ?", String.valueOf(2))
	                    .order("createtime desc")
	                    .limit(500)
	                    .find(UserRecord.class);
	        } catch (Exception e) {
	        }
	        return records;
	    }

	    /**
	     * Returns 0 if counting throws.
	     */
	    public int getRecordCount() {
	        try {
	            return LitePal.count(UserRecord.class);
	        } catch (Exception e) {
	            return 0;
	        }
	    }

	    public List<UserRecord> getType1Records() {
	        List<UserRecord> records = new ArrayList<>();
	        try {
	            records = LitePal
	                    .where("valuetype = ?", String.valueOf(1))
	                    .order("createtime desc")
	                    .limit(500)
	                    .find(UserRecord.class);
	        } catch (Exception e) {
	        }
	        return records;
	    }

	    /**
	     * Queries only when the cache is unknown. Observers are notified, with Boolean true, only
	     * when a row is found on that query. An exception returns false and leaves the cache
	     * unchanged.
	     */
	    public boolean hasType2Record() {
	        try {
	            if (hasType2Cache == null) {
	                UserRecord record = LitePal
	                        .where("valuetype = ?", String.valueOf(2))
	                        .findFirst(UserRecord.class);
	                if (record != null) {
	                    hasType2Cache = true;
	                    setChanged();
	                    notifyObservers(hasType2Cache);
	                } else {
	                    hasType2Cache = false;
	                }
	            }
	            return hasType2Cache;
	        } catch (Exception e) {
	            return false;
	        }
	    }
	}
