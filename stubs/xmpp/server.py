#!/usr/bin/env python3
"""Stand-in for the app's XMPP chat server (client streams with SASL PLAIN, binding, carbons, ping, one-to-one chats,
MUC Light rooms, MAM, chat markers and read marks, the inbox, red dot and smart-marker queries), state in memory.

    python3 stubs/xmpp/server.py --port 5222 --domain localhost [--backend http://127.0.0.1:8080]

Users, rooms and the rooms' first messages come from stubs/backend/seed.json; with --backend, the rooms' members are
asked of the backend, which holds the group chats that the app creates and changes.
"""
import argparse
import asyncio
import base64
import copy
import itertools
import json
import os
import ssl
import sys
import time
import traceback
import types
import urllib.error
import urllib.request
import uuid
import xml.etree.ElementTree as ET
from datetime import datetime, timedelta, timezone
from xml.sax.saxutils import escape, quoteattr

HERE = os.path.dirname(os.path.abspath(__file__))
CLIENT, STREAM, XML = "jabber:client", "http://etherx.jabber.org/streams", "http://www.w3.org/XML/1998/namespace"
SASL, BIND, SESSION = "urn:ietf:params:xml:ns:xmpp-sasl", "urn:ietf:params:xml:ns:xmpp-bind", "urn:ietf:params:xml:ns:xmpp-session"
STANZAS, STREAMS = "urn:ietf:params:xml:ns:xmpp-stanzas", "urn:ietf:params:xml:ns:xmpp-streams"
PING, ROSTER, CARBONS, FORWARD, DELAY = "urn:xmpp:ping", "jabber:iq:roster", "urn:xmpp:carbons:2", "urn:xmpp:forward:0", "urn:xmpp:delay"
DISCO_INFO, DISCO_ITEMS = "http://jabber.org/protocol/disco#info", "http://jabber.org/protocol/disco#items"
MAM1, MAM2, RSM, XDATA, SID, HINTS = "urn:xmpp:mam:1", "urn:xmpp:mam:2", "http://jabber.org/protocol/rsm", "jabber:x:data", "urn:xmpp:sid:0", "urn:xmpp:hints"
MUCLIGHT, CHATSTATES, CHAT_MARKERS, FASTEN = "urn:xmpp:muclight:0", "http://jabber.org/protocol/chatstates", "urn:xmpp:chat-markers:0", "urn:xmpp:fasten:0"
INBOX = "erlang-solutions.com:xmpp:inbox:0"
CONVERSATION = INBOX + "#conversation"
SMART_MARKERS, RED_DOT, MARKERS = "esl:xmpp:smart-markers:0", "urn:bkpr:red-dot", "bkpr:xmpp:markers:0"
STANZA_ACK, TIMESTAMP, BK_HINTS, MENTIONS = "urn:bkpr:xmpp:stanza-ack:0", "urn:bkpr:xmpp:timestamp", "urn:bkpr:hints", "urn:bkpr:xmpp:mentions:0"
HIDDEN, ADDONS, RETRACTED = "urn:bkpr:xmpp:hidden", "bkpr:xmpp:addons:0", "urn:esl:message-retract-by-stanza-id:0"
NON_CONTENT = {CHATSTATES, HINTS, SID, CARBONS, CHAT_MARKERS, MARKERS, DELAY, TIMESTAMP, "urn:xmpp:receipts"}


def q(ns, name):
    return "{%s}%s" % (ns, name)


def split_tag(tag):
    return tuple(tag[1:].split("}", 1)) if tag.startswith("{") else ("", tag)


def E(tag, attrib=None, *children, text=None):
    el = ET.Element(tag, {k: str(v) for k, v in (attrib or {}).items() if v is not None})
    el.extend(c for c in children if c is not None)
    el.text = text
    return el


def ser(el, parent_ns=CLIENT):
    ns, name = split_tag(el.tag)
    out, prefixes = ["<", name], {}
    if ns != parent_ns:
        out.append(" xmlns=" + quoteattr(ns))
    for key, value in el.attrib.items():
        if key.startswith("{"):
            attr_ns, attr = split_tag(key)
            key = "xml:" + attr if attr_ns == XML else prefixes.setdefault(attr_ns, "a%d" % len(prefixes)) + ":" + attr
        out.append(" %s=%s" % (key, quoteattr(value)))
    out.extend(" xmlns:%s=%s" % (p, quoteattr(n)) for n, p in prefixes.items())
    if not len(el) and not el.text:
        return "".join(out) + "/>"
    out.append(">" + escape(el.text or ""))
    for child in el:
        out.append(ser(child, ns) + escape(child.tail or ""))
    return "".join(out) + "</%s>" % name


def now():
    return datetime.now(timezone.utc)


def iso(dt):
    return dt.strftime("%Y-%m-%dT%H:%M:%S.") + "%03dZ" % (dt.microsecond // 1000)


def parse_date(text):
    try:
        dt = datetime.fromisoformat(text.strip().replace("Z", "+00:00"))
        return dt if dt.tzinfo else dt.replace(tzinfo=timezone.utc)
    except (ValueError, AttributeError):
        return None


def bare(jid):
    return (jid or "").split("/", 1)[0]


def resource(jid):
    return jid.split("/", 1)[1] if jid and "/" in jid else None


def truthy(text):
    return (text or "").strip().lower() in ("true", "1")


def read_form(parent):
    form = parent.find(q(XDATA, "x"))
    fields = {} if form is None else {f.get("var"): f.findtext(q(XDATA, "value")) for f in form.findall(q(XDATA, "field"))}
    rsm = parent.find(q(RSM, "set"))
    page = {} if rsm is None else {split_tag(c.tag)[1]: (c.text or "") for c in rsm}
    return fields, page


def rsm_set(first, last, count, index=None):
    return E(q(RSM, "set"), None, E(q(RSM, "first"), {"index": index}, text=first) if first else None,
             E(q(RSM, "last"), None, text=last) if last else None, E(q(RSM, "count"), None, text=str(count)))


class StanzaError(Exception):
    def __init__(self, condition, kind="cancel"):
        super().__init__(condition)
        self.condition, self.kind = condition, kind


class Rec:
    def __init__(self, sid, ts, el, sender, key):
        self.id, self.seq, self.ts, self.el, self.sender, self.key = sid, int(sid), ts, el, sender, key


class Entry:
    def __init__(self):
        self.snippet = self.stamp = self.last = self.muted = self.mention = None
        self.unread, self.archived, self.modified = 0, False, now()


class Server:
    def __init__(self, domain, users, rooms, verbose):
        self.domain, self.muc, self.users, self.rooms, self.verbose = domain, "muclight." + domain, users, rooms, verbose
        self.backend = None
        self.sessions = {}
        self.archive, self.by_id, self.reads, self.markers, self.addons = {}, {}, {}, {}, {}
        self.inbox, self.red_dots = {}, {}
        self.ids = itertools.count(int(time.time() * 1000) * 1000)
        self.iq_handlers = {
            q(SESSION, "session"): lambda s, iq, c: None, q(PING, "ping"): lambda s, iq, c: None,
            q(ROSTER, "query"): lambda s, iq, c: E(q(ROSTER, "query")) if iq.get("type") == "get" else None,
            q(CARBONS, "enable"): lambda s, iq, c: setattr(s, "carbons", True),
            q(CARBONS, "disable"): lambda s, iq, c: setattr(s, "carbons", False),
            q(DISCO_INFO, "query"): self.disco_info, q(DISCO_ITEMS, "query"): self.disco_items,
            q(MAM1, "query"): self.mam_query, q(MAM2, "query"): self.mam_query, q(INBOX, "inbox"): self.inbox_query,
            q(CONVERSATION, "query"): self.conversation, q(RED_DOT, "query"): self.red_dot_query,
            q(SMART_MARKERS, "query"): self.marker_query, q(MARKERS, "query"): self.message_details,
        }

    def log(self, *parts):
        if self.verbose:
            print(*parts, file=sys.stderr, flush=True)

    def authenticate(self, user, password):
        return bool(password) and (self.users.get(user) == password if self.users else True)

    def user_jid(self, user_id):
        return "%s@%s" % (user_id, self.domain)

    def bound(self, jid):
        return list(self.sessions.get(jid, {}).values())

    def send_all(self, jid, el):
        for s in self.bound(jid):
            s.send(el)

    def new_id(self):
        return str(next(self.ids))

    def room_members(self, room):
        local, _, domain = room.partition("@")
        if domain == self.muc and self.backend:
            self.learn_room(local)
        if domain != self.muc or local not in self.rooms:
            raise StanzaError("item-not-found")
        return {self.user_jid(m) for m in self.rooms[local]}

    def learn_room(self, local):
        """Asks the backend, which creates group chats and changes their members, who is in the room now."""
        try:
            with urllib.request.urlopen("%s/chat-server/rooms/%s" % (self.backend, local), timeout=5) as reply:
                self.rooms[local] = set(json.load(reply)["members"])
        except urllib.error.HTTPError as e:
            if e.code != 404:
                raise
            self.rooms.pop(local, None)

    def members(self, key):
        return set(key) if isinstance(key, tuple) else self.room_members(key)

    def chat_for(self, key, user):
        if isinstance(key, tuple):
            return key[1] if key[0] == user else key[0]
        return key

    def chat_key(self, user, chat):
        chat = bare(chat)
        if chat.endswith("@" + self.muc):
            if user not in self.room_members(chat):
                raise StanzaError("forbidden", "auth")
            return chat
        if not chat.endswith("@" + self.domain):
            raise StanzaError("item-not-found")
        return tuple(sorted((user, chat)))

    def entry(self, user, chat):
        return self.inbox.setdefault(user, {}).setdefault(bare(chat), Entry())

    def muted(self, e):
        return e.muted is not None and e.muted > now()

    # messages

    def on_message(self, s, el):
        if el.get("type") == "error":
            return
        try:
            to = el.get("to") or ""
            key = self.chat_key(s.jid, to)
        except StanzaError as e:
            if el.get("to") and bare(el.get("to")) != self.domain:
                s.send(self.error_reply(s, el, e))
            return
        el.set("from", "%s/%s" % (key, s.jid) if not isinstance(key, tuple) else s.full)
        marks, displayed = el.findall(q(MARKERS, "mark")), el.find(q(CHAT_MARKERS, "displayed"))
        if marks or displayed is not None:
            self.on_read_markers(s, el, key, marks, displayed)
        content = [c for c in el if split_tag(c.tag)[0] not in NON_CONTENT and c.tag != q(CLIENT, "thread")]
        if el.find(q(HINTS, "no-store")) is None and (content or el.find(q(HINTS, "store")) is not None):
            rec = self.store(s, el, key)
            ack = E(q(CLIENT, "message"), {"from": self.domain, "to": s.full, "id": uuid.uuid4().hex},
                    E(q(STANZA_ACK, "stanza-ack"), {"id": el.get("id")}), copy.deepcopy(el.find(q(SID, "stanza-id"))),
                    E(q(TIMESTAMP, "timestamp"), {"stamp": iso(rec.ts)}))
            el.append(E(q(TIMESTAMP, "timestamp"), {"stamp": iso(rec.ts)}))
            self.deliver(s, el, key)
            s.send(ack)
        elif not marks and displayed is None:
            self.deliver(s, el, key)

    def deliver(self, s, el, key):
        if not isinstance(key, tuple):
            for member in sorted(self.members(key)):
                for target in self.bound(member):
                    out = copy.deepcopy(el)
                    out.set("to", target.full)
                    target.send(out)
            return
        peer, addressed = self.chat_for(key, s.jid), el.get("to")
        targets = self.bound(peer) if not resource(addressed) else [t for t in self.bound(peer) if t.full == addressed]
        for target in targets:
            target.send(el)
        if el.find(q(CARBONS, "private")) is not None or el.find(q(HINTS, "no-copy")) is not None:
            return
        for own in self.bound(s.jid):
            if own is not s and own.carbons:
                own.send(self.carbon("sent", el, own))
        for other in self.bound(peer):
            if other not in targets and other.carbons:
                other.send(self.carbon("received", el, other))

    def carbon(self, kind, el, target):
        return E(q(CLIENT, "message"), {"from": bare(target.full), "to": target.full, "type": el.get("type")},
                 E(q(CARBONS, kind), None, E(q(FORWARD, "forwarded"), None, copy.deepcopy(el))))

    def store(self, s, el, key, ts=None):
        for old in el.findall(q(SID, "stanza-id")):
            el.remove(old)
        rec = Rec(self.new_id(), ts or now(), el, s.jid, key)
        el.append(E(q(SID, "stanza-id"), {"id": rec.id, "by": key if not isinstance(key, tuple) else s.jid}))
        rec.el = copy.deepcopy(el)
        self.archive.setdefault(key, []).append(rec)
        self.by_id[rec.id] = rec
        self.reads[rec.id] = {s.jid: rec.ts}
        apply_to = el.find(q(FASTEN, "apply-to"))
        if apply_to is not None and any(split_tag(c.tag)[1] == "retract" for c in apply_to):
            self.retract(s, key, apply_to.get("id"))
        if el.find(q(ADDONS, "chat-state-addons")) is not None:
            self.addons[key] = copy.deepcopy(el.find(q(ADDONS, "chat-state-addons")))
        hint = el.find(q(BK_HINTS, "inbox-snippet"))
        flag = lambda name: hint is None or hint.get(name) != "false"
        mentions = el.find(q(MENTIONS, "mentions"))
        mentioned = set() if mentions is None else {bare(u.get("jid")) or self.user_jid(u.get("id")) for u in mentions}
        for member in self.members(key):
            e = self.entry(member, self.chat_for(key, member))
            e.last, e.modified = rec.id, rec.ts
            if flag("update_content") or e.snippet is None:
                e.snippet = rec
            if flag("update_timestamp") or e.stamp is None:
                e.stamp = rec.ts
            if flag("unarchive"):
                e.archived = False
            if member == s.jid:
                e.unread = 0
            else:
                e.unread += 1 if flag("incr_unread_count") else 0
                e.mention = rec.ts if member in mentioned else e.mention
            self.push_red_dot(member)
        return rec

    def store_seed_messages(self, messages):
        """The seed's group chat messages, oldest first, stored as if their senders had sent them back then."""
        for gid, sender_id, text, minutes_ago in sorted(messages, key=lambda m: -m[3]):
            room, sender = "%s@%s" % (gid, self.muc), self.user_jid(sender_id)
            el = E(q(CLIENT, "message"), {"type": "groupchat", "to": room, "from": "%s/%s" % (room, sender), "id": uuid.uuid4().hex},
                   E(q(CLIENT, "body"), None, text=text))
            self.store(types.SimpleNamespace(jid=sender), el, room, now() - timedelta(minutes=minutes_ago))

    def retract(self, s, key, stanza_id):
        old = self.by_id.get(stanza_id or "")
        if old is None or old.key != key or old.sender != s.jid:
            return
        tomb = E(old.el.tag, old.el.attrib, *[copy.deepcopy(c) for c in old.el if split_tag(c.tag)[0] == SID])
        tomb.append(E(q(RETRACTED, "retracted"), {"by": s.jid, "stamp": iso(now())}))
        old.el = tomb

    def on_read_markers(self, s, el, key, marks, displayed):
        stamp = now()
        for mark in marks:
            rec = self.by_id.get(mark.get("stanza-id") or "")
            if rec is None or rec.key != key:
                continue
            self.reads[rec.id].setdefault(s.jid, stamp)
            if rec.sender != s.jid:
                self.send_all(rec.sender, E(q(CLIENT, "message"), {"from": self.chat_for(key, rec.sender), "id": uuid.uuid4().hex},
                                            E(q(MARKERS, "mark"), {"stanza-id": rec.id, "status": self.receipt_status(rec)})))
        rec = self.by_id.get(displayed.get("id") or "") if displayed is not None else None
        if rec is not None and rec.key == key:
            chat = self.chat_for(key, s.jid)
            self.reads[rec.id].setdefault(s.jid, stamp)
            self.markers[(s.jid, chat)] = rec
            e = self.entry(s.jid, chat)
            e.unread = sum(1 for r in self.archive[key] if r.seq > rec.seq and r.sender != s.jid)
            e.modified = stamp
            self.push_red_dot(s.jid)
            if e.unread == 0:
                self.push_conversation(s.jid, chat, e, skip=s)
        for own in self.bound(s.jid):
            if own is not s and own.carbons:
                own.send(self.carbon("sent", el, own))

    def receipt_status(self, rec):
        others = self.members(rec.key) - {rec.sender}
        readers = set(self.reads.get(rec.id, ())) & others
        return "fully-read" if others and readers >= others else "partially-read" if readers else "not-read"

    def red_dot(self, user):
        return sum(e.unread for e in self.inbox.get(user, {}).values() if not (e.archived or self.muted(e)))

    def push_red_dot(self, user):
        count = self.red_dot(user)
        if self.red_dots.get(user) != count:
            self.red_dots[user] = count
            self.send_all(user, E(q(CLIENT, "message"), {"from": self.domain, "id": uuid.uuid4().hex},
                                  E(q(RED_DOT, "unread-count"), {"count": count})))

    def conversation_state(self, tag, chat, e):
        return E(tag, {"jid": chat}, E(q(CONVERSATION, "archive"), None, text=str(e.archived).lower()),
                 E(q(CONVERSATION, "mute"), None, text=iso(e.muted) if self.muted(e) else "0"),
                 E(q(CONVERSATION, "read"), None, text=str(e.unread == 0).lower()))

    def push_conversation(self, user, chat, e, skip=None):
        for target in self.bound(user):
            if target is not skip:
                target.send(E(q(CLIENT, "message"), {"from": user, "to": target.full, "id": uuid.uuid4().hex},
                              self.conversation_state(q(CONVERSATION, "x"), chat, e)))

    # IQs

    def on_iq(self, s, el):
        kind, to = el.get("type"), el.get("to")
        target = self.sessions.get(bare(to), {}).get(resource(to)) if resource(to) else None
        if target is not None and target is not s:
            el.set("from", s.full)
            target.send(el)
            return
        if kind not in ("get", "set"):
            return
        try:
            handler = self.iq_handlers.get(el[0].tag) if len(el) == 1 else None
            if handler is None:
                raise StanzaError("service-unavailable")
            payload = handler(s, el, el[0])
            s.send(E(q(CLIENT, "iq"), {"type": "result", "id": el.get("id"), "to": s.full, "from": to},
                     payload if isinstance(payload, ET.Element) else None))
        except StanzaError as e:
            s.send(self.error_reply(s, el, e))
        except Exception:
            traceback.print_exc()
            s.send(self.error_reply(s, el, StanzaError("internal-server-error", "wait")))

    def error_reply(self, s, el, error):
        reply = E(el.tag, {"type": "error", "id": el.get("id"), "to": s.full, "from": el.get("to")}, *copy.deepcopy(list(el)))
        reply.append(E(q(CLIENT, "error"), {"type": error.kind}, E(q(STANZAS, error.condition))))
        return reply

    def disco_info(self, s, iq, query):
        to = bare(iq.get("to")) or self.domain
        if to == self.muc or to.endswith("@" + self.muc):
            identity, features = ("conference", "text", "MUC Light"), [DISCO_INFO, MUCLIGHT, MAM2]
        else:
            identity = ("server", "im", "chat") if to == self.domain else ("account", "registered", None)
            features = [DISCO_INFO, DISCO_ITEMS, PING, CARBONS, MAM2, INBOX, CONVERSATION, SMART_MARKERS, RED_DOT]
        return E(q(DISCO_INFO, "query"), {"node": query.get("node")},
                 E(q(DISCO_INFO, "identity"), dict(zip(("category", "type", "name"), identity))),
                 *[E(q(DISCO_INFO, "feature"), {"var": f}) for f in features])

    def disco_items(self, s, iq, query):
        items = [E(q(DISCO_ITEMS, "item"), {"jid": self.muc})] if bare(iq.get("to")) in ("", self.domain) else []
        return E(q(DISCO_ITEMS, "query"), {"node": query.get("node")}, *items)

    def forwarded(self, stamp, el):
        return E(q(FORWARD, "forwarded"), None, E(q(DELAY, "delay"), {"stamp": iso(stamp)}), el)

    def mam_query(self, s, iq, query):
        ns, (fields, page) = split_tag(query.tag)[0], read_form(query)
        to = bare(iq.get("to"))
        if to and to != s.jid:
            key = self.chat_key(s.jid, to)
            recs = self.archive.get(key, [])
        elif fields.get("with"):
            key = self.chat_key(s.jid, fields["with"])
            recs = self.archive.get(key, [])
        else:
            recs = sorted((r for k, rs in self.archive.items() if isinstance(k, tuple) and s.jid in k for r in rs), key=lambda r: r.seq)
        seq_of = lambda sid: self.by_id[sid].seq if sid in self.by_id else None
        start, end = parse_date(fields.get("start")), parse_date(fields.get("end"))
        first, last = fields.get("from_id"), fields.get("to_id")
        if any(b and b not in self.by_id for b in (first, last)):
            recs = []
        bounds = [self.by_id[b].seq for b in (first, last) if b in self.by_id]
        lo = min(bounds) if bounds and (first or len(bounds) == 2) else None
        hi = max(bounds) if bounds and (last or len(bounds) == 2) else None
        recs = [r for r in recs if (start is None or r.ts >= start) and (end is None or r.ts <= end)
                and (lo is None or r.seq >= lo) and (hi is None or r.seq <= hi)]
        limit = int(page["max"]) if page.get("max", "").strip().isdigit() else len(recs)
        if "before" in page:
            if page["before"]:
                recs = [r for r in recs if r.seq < (seq_of(page["before"]) or 0)]
            result, complete = recs[max(len(recs) - limit, 0):], len(recs) <= limit
        else:
            if page.get("after"):
                recs = [r for r in recs if r.seq > (seq_of(page["after"]) or 0)]
            result, complete = recs[:limit], len(recs) <= limit
        read_status, already_read = truthy(fields.get("return-read-status")), truthy(fields.get("already-read"))
        for rec in result:
            msg = copy.deepcopy(rec.el)
            if read_status:
                marker = self.markers.get((s.jid, self.chat_for(rec.key, s.jid)))
                if rec.sender == s.jid:
                    msg.append(E(q(MARKERS, "receipt"), {"status": self.receipt_status(rec)}))
                else:
                    marked = s.jid in self.reads.get(rec.id, {}) or (already_read and marker is not None and rec.seq <= marker.seq)
                    msg.append(E(q(MARKERS, "marked"), {"status": str(marked).lower()}))
            s.send(E(q(CLIENT, "message"), {"to": s.full, "from": iq.get("to") or s.jid, "id": uuid.uuid4().hex},
                     E(q(ns, "result"), {"queryid": query.get("queryid"), "id": rec.id}, self.forwarded(rec.ts, msg))))
        fin = E(q(ns, "fin"), {"queryid": query.get("queryid"), "complete": str(complete).lower()},
                rsm_set(result[0].id if result else None, result[-1].id if result else None, len(recs), 0 if result else None))
        if truthy(fields.get("chat-state-addons")) and to != s.jid and (to or fields.get("with")):
            if key in self.addons:
                fin.append(copy.deepcopy(self.addons[key]))
        return fin

    def inbox_item(self, s, query_id, chat, e):
        marker, msg = self.markers.get((s.jid, chat)), copy.deepcopy(e.snippet.el)
        return E(q(CLIENT, "message"), {"from": s.jid, "to": s.full, "id": uuid.uuid4().hex},
                 E(q(INBOX, "result"), {"unread": e.unread, "queryid": query_id}, self.forwarded(e.stamp, msg),
                   E(q(INBOX, "read"), None, text=str(e.unread == 0).lower()),
                   E(q(INBOX, "box"), None, text="archive" if e.archived else "inbox"),
                   E(q(INBOX, "archive"), None, text=str(e.archived).lower()),
                   E(q(INBOX, "mute"), None, text=iso(e.muted) if self.muted(e) else "0"),
                   E(q(HIDDEN, "last"), {"stanza-id": e.last}),
                   E(q(SMART_MARKERS, "marker"), {"id": marker.id, "message-timestamp": iso(marker.ts)}) if marker else None,
                   E(q(MENTIONS, "mention"), {"timestamp": iso(e.mention)}) if e.mention else None))

    def inbox_query(self, s, iq, query):
        (fields, page), query_id = read_form(query), query.get("queryid") or iq.get("id")
        entries = [(chat, e) for chat, e in self.inbox.get(s.jid, {}).items() if e.snippet is not None]
        limit = int(page["max"]) if page.get("max", "").strip().isdigit() else len(entries)
        cursor = lambda item: "%020d:%s" % (int(item[1].modified.timestamp() * 1e6), item[0])
        if fields.get("box"):
            box, start = fields["box"], parse_date(fields.get("start"))
            chosen = sorted(((c, e) for c, e in entries if box != "bin" and e.archived == (box == "archive") and (start is None or e.modified >= start)), key=cursor)
            chosen = [item for item in chosen if not page.get("after") or cursor(item) > page["after"]]
        else:
            archive, end = truthy(fields.get("archive")), parse_date(fields.get("end"))
            chosen = sorted(((c, e) for c, e in entries if e.archived == archive and (end is None or e.stamp < end)),
                            key=lambda item: item[1].stamp, reverse=True)
        result = chosen[:limit]
        for chat, e in result:
            s.send(self.inbox_item(s, query_id, chat, e))
        unread = [e for _, e in entries if e.unread]
        return E(q(INBOX, "fin"), None, E(q(INBOX, "count"), None, text=str(len(result))),
                 E(q(INBOX, "unread-messages"), None, text=str(sum(e.unread for e in unread))),
                 E(q(INBOX, "active-conversations"), None, text=str(len(unread))),
                 rsm_set(cursor(result[0]) if result else None, cursor(result[-1]) if result else page.get("after"), len(chosen)))

    def conversation(self, s, iq, query):
        chat = bare(query.get("jid"))
        self.chat_key(s.jid, chat)
        e = self.entry(s.jid, chat)
        if iq.get("type") == "get":
            return self.conversation_state(q(CONVERSATION, "query"), chat, e)
        for child in query:
            name, value = split_tag(child.tag)[1], (child.text or "").strip()
            if name == "archive":
                e.archived = truthy(value)
            elif name == "read":
                e.unread = 0 if truthy(value) else max(e.unread, 1)
            elif name == "mute":
                seconds = int(value) if value.lstrip("-").isdigit() else 0
                e.muted = now() + timedelta(seconds=seconds) if seconds > 0 else None
            else:
                raise StanzaError("bad-request", "modify")
        e.modified = now()
        self.push_conversation(s.jid, chat, e)
        self.push_red_dot(s.jid)

    def red_dot_query(self, s, iq, query):
        return E(q(RED_DOT, "query"), {"count": self.red_dot(s.jid)})

    def marker_query(self, s, iq, query):
        chat = bare(query.get("peer") or query.get("jid") or iq.get("to"))
        self.chat_key(s.jid, chat)
        marker = self.markers.get((s.jid, chat))
        return E(q(SMART_MARKERS, "query"), {"peer": chat},
                 E(q(SMART_MARKERS, "marker"), {"from": s.jid, "id": marker.id, "type": "displayed", "timestamp": iso(marker.ts)})
                 if marker else None)

    def message_details(self, s, iq, query):
        fields, _ = read_form(query)
        key = self.chat_key(s.jid, iq.get("to") or "")
        rec = self.by_id.get(fields.get("stanza-id") or "")
        if rec is None or rec.key != key:
            raise StanzaError("item-not-found")
        reads = self.reads.get(rec.id, {})
        others = sorted(self.members(key) - {rec.sender})
        return E(q(MARKERS, "query"), {"stanza-id": rec.id},
                 E(q(MARKERS, "read"), None, *[E(q(MARKERS, "user"), {"jid": u, "timestamp": iso(reads[u])}) for u in others if u in reads]),
                 E(q(MARKERS, "unread"), None, *[E(q(MARKERS, "user"), {"jid": u}) for u in others if u not in reads]))


class Session:
    def __init__(self, server, reader, writer):
        self.server, self.reader, self.writer = server, reader, writer
        self.user = self.jid = self.full = None
        self.carbons = self.closed = False
        self.parser, self.depth, self.root = None, 0, None

    def write(self, text):
        if not self.closed:
            self.server.log("<<", self.full or self.jid or "?", text)
            self.writer.write(text.encode())

    def send(self, el):
        self.write(ser(el))

    def close(self, condition=None):
        if condition:
            self.write("<stream:error><%s xmlns='%s'/></stream:error>" % (condition, STREAMS))
        self.write("</stream:stream>")
        self.closed = True
        self.writer.close()

    async def run(self):
        self.reset()
        try:
            while not self.closed:
                data = await self.reader.read(65536)
                if not data:
                    break
                self.server.log(">>", self.full or self.jid or "?", data.decode(errors="replace"))
                self.parser.feed(data)
                for event, el in self.parser.read_events():
                    if event == "start":
                        self.depth += 1
                        if self.depth == 1:
                            self.root = el
                            self.open_stream()
                        continue
                    self.depth -= 1
                    if self.depth == 0:
                        self.close()
                        break
                    if self.depth == 1:
                        self.root.remove(el)
                        if self.on_stanza(el):
                            self.reset()
                            break
                if not self.closed:
                    await self.writer.drain()
        except (ET.ParseError, ConnectionError, ssl.SSLError) as e:
            self.server.log("!!", self.full, repr(e))
            if not self.closed and isinstance(e, ET.ParseError):
                self.close("not-well-formed")
        finally:
            self.closed = True
            if self.jid and self.server.sessions.get(self.jid, {}).get(resource(self.full)) is self:
                del self.server.sessions[self.jid][resource(self.full)]
            self.writer.close()

    def reset(self):
        self.parser, self.depth = ET.XMLPullParser(events=("start", "end")), 0

    def open_stream(self):
        self.write("<?xml version='1.0'?><stream:stream xmlns='%s' xmlns:stream='%s' id='%s' from='%s' version='1.0' xml:lang='en'>"
                   % (CLIENT, STREAM, uuid.uuid4().hex, self.server.domain))
        if self.user is None:
            self.write("<stream:features><mechanisms xmlns='%s'><mechanism>PLAIN</mechanism></mechanisms></stream:features>" % SASL)
        else:
            self.write("<stream:features><bind xmlns='%s'/><session xmlns='%s'><optional/></session></stream:features>" % (BIND, SESSION))

    def on_stanza(self, el):
        if self.user is None:
            if el.tag == q(SASL, "auth") and el.get("mechanism") != "PLAIN":
                self.write("<failure xmlns='%s'><invalid-mechanism/></failure>" % SASL)
            elif el.tag == q(SASL, "auth") and (el.text or "").strip() in ("", "="):
                self.write("<challenge xmlns='%s'/>" % SASL)
            elif el.tag in (q(SASL, "auth"), q(SASL, "response")):
                return self.check_plain((el.text or "").strip())
            else:
                self.close("not-authorized")
        elif self.full is None:
            if el.tag == q(CLIENT, "iq") and len(el) and el[0].tag == q(BIND, "bind"):
                self.bind(el)
            else:
                self.send(E(q(CLIENT, "iq"), {"type": "error", "id": el.get("id")},
                            E(q(CLIENT, "error"), {"type": "auth"}, E(q(STANZAS, "not-authorized")))))
        elif el.tag == q(CLIENT, "message"):
            try:
                self.server.on_message(self, el)
            except Exception:
                traceback.print_exc()
        elif el.tag == q(CLIENT, "iq"):
            self.server.on_iq(self, el)
        return False

    def check_plain(self, data):
        try:
            _, user, password = base64.b64decode(data).decode().split("\0")
        except ValueError:
            self.write("<failure xmlns='%s'><malformed-request/></failure>" % SASL)
            return False
        user = user.split("@")[0]
        if not self.server.authenticate(user, password):
            self.write("<failure xmlns='%s'><not-authorized/></failure>" % SASL)
            return False
        self.user, self.jid = user, self.server.user_jid(user)
        self.write("<success xmlns='%s'/>" % SASL)
        return True

    def bind(self, iq):
        name = (iq[0].findtext(q(BIND, "resource")) or "").strip() or uuid.uuid4().hex[:8]
        old = self.server.sessions.setdefault(self.jid, {}).get(name)
        if old is not None:
            old.close("conflict")
        self.full = "%s/%s" % (self.jid, name)
        self.server.sessions[self.jid][name] = self
        self.send(E(q(CLIENT, "iq"), {"type": "result", "id": iq.get("id"), "to": self.full},
                    E(q(BIND, "bind"), None, E(q(BIND, "jid"), None, text=self.full))))


def load_seed(path):
    if not path or not os.path.exists(path):
        return {}, {}, []
    with open(path) as f:
        seed = json.load(f)
    users = {str(u["id"]): u["xmpp_secret"] for u in seed.get("users", []) if u.get("xmpp_secret")}
    rooms = {str(g["id"]): set(map(str, g.get("members", {}))) for g in seed.get("group_chats", [])}
    messages = [(str(g["id"]), str(m["from"]), m["text"], m.get("minutes_ago", 0))
                for g in seed.get("group_chats", []) for m in g.get("messages", [])]
    return users, rooms, messages


async def main():
    parser = argparse.ArgumentParser(description="Stand-in for the app's XMPP chat server")
    parser.add_argument("--port", type=int, default=5222)
    parser.add_argument("--domain", default="localhost")
    parser.add_argument("--seed", default=os.path.join(HERE, "..", "backend", "seed.json"))
    parser.add_argument("--cert", help="PEM certificate: serve direct TLS (requires_ssl=true)")
    parser.add_argument("--key", help="PEM private key for --cert")
    parser.add_argument("--backend", help="URL of stubs/backend, asked for the group chats and members it holds")
    parser.add_argument("--verbose", action="store_true")
    args = parser.parse_args()
    users, rooms, messages = load_seed(args.seed)
    server = Server(args.domain, users, rooms, args.verbose)
    server.store_seed_messages(messages)
    server.backend = args.backend
    context = None
    if args.cert:
        context = ssl.create_default_context(ssl.Purpose.CLIENT_AUTH)
        context.load_cert_chain(args.cert, args.key)
    listener = await asyncio.start_server(lambda r, w: Session(server, r, w).run(), "127.0.0.1", args.port, ssl=context)
    print("xmpp stub on 127.0.0.1:%d domain %s (%d users, %d rooms)" % (args.port, args.domain, len(users), len(rooms)), flush=True)
    async with listener:
        await listener.serve_forever()


if __name__ == "__main__":
    try:
        asyncio.run(main())
    except KeyboardInterrupt:
        pass
